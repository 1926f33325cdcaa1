/*
 * Drives a list of verified orders. It builds one shared request map, loads pages of orders
 * through the injected service, and hands the view the accumulated rows, the first order-sum entry
 * and the server date string. fetch sets the fixed type and store id and must run first, because
 * refreshList and loadList only overwrite the paging and filter keys. refreshList restarts at page
 * 0 and replaces the rows, while loadList appends the next page until totalPage is reached. The
 * date dialog reports the picked date back to the view through dateListener, together with the
 * updateStartDate flag.
 */
package com.torronia.merchantclient.presenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.bean.VerifiedListBean;
import com.torronia.merchantclient.contract.VerifiedListFragmentContract;
import com.torronia.merchantclient.service.VerifiedListFragmentService;
import com.ry.common.utils.base.BasePresenter;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundListFragmentPresenter extends BasePresenter<VerifiedListFragmentContract.View> implements
        VerifiedListFragmentContract.Presenter{
    private final String PAGE_NUM="10";
    /**
     * Sent as the "type" value by fetch and kept in params for every later request.
     */
    private final String ORDER_TYPE="1";
    /**
     * Number of pages loaded since the last refresh, which is also the zero-based index of the
     * next page to request; it only grows after a successful response.
     */
    private int currentPage=0;//当前加载分页
    private String pageNum="10";
    /**
     * Page count from the last successful response; refreshList sets it to 0, so loadList reports
     * no more pages until a refresh succeeds.
     */
    private int totalPage=1;//总分页数
    /**
     * Shared by every request: keys set in fetch stay in place, while page, startTime, endTime and
     * mobile are rewritten from the view's current values on each call.
     */
    private Map<String ,Object> params=new HashMap<>();
    /**
     * Rows from all pages loaded so far; this same list instance is handed to the view on refresh
     * and on load.
     */
    private List<VerifiedListBean.DataBean.VerifyOrderBean> listData=new ArrayList<>();
    /**
     * Tells dateListener whether the open dialog edits the start bound or the other bound; each
     * showDateSelectDialog call overwrites it.
     */
    public  boolean updateStartDate;

    @Override
    public void fetch() {
        params.put("type",ORDER_TYPE);
        // The store id comes from the merchant id saved in shared preferences.
        params.put("storeId",mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        refreshList();
    }


    @Override
    public void refreshList() {
        // Clearing both counters before the request means a failed refresh leaves loadList with 1
        // <= 0, which is false, so it shows no more pages.
        currentPage=0;
        totalPage=0;
        // In this presenter the page is sent as a string, so the first request asks for "0".
        params.put("page",String.valueOf(currentPage));
        params.put("startTime",getView().getStartTime());
        params.put("endTime",getView().getEndTime());
        params.put("mobile",getView().getSearchWord());
        service.createModel().loadVerifiedList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VerifiedListBean>() {
            @Override
            public void onSuccess(VerifiedListBean result) {
                VerifiedListBean.DataBean dataBean = result.getData();
                // A missing data block or order list is treated as empty, and totalPage stays 0.
                if (dataBean!=null&&dataBean.getVerifyOrderList()!=null){
                    totalPage=dataBean.getTotalPage();
                    if (listData!=null){
                        listData.clear();
                        listData.addAll(dataBean.getVerifyOrderList());
                        getView().refreshList(listData);
                        if (dataBean.getOrderSumInfoList()!=null&&dataBean.getOrderSumInfoList().size()>0){
                            getView().updateOrderSumInfo(dataBean.getOrderSumInfoList().get(0));
                        }
                        if (dataBean.getDateStr()!=null){
                            getView().systemDateUpdate(dataBean.getDateStr());
                        }
                        // After the first page succeeds currentPage is 1, so the next loadList
                        // requests page "1".
                        currentPage++;
                    }else {
                        getView().showEmptyView();
                    }
                }else {
                    getView().showEmptyView();
                }

            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Refresh failures clear to the empty view, unlike paging failures, which keep the
                // rows already shown.
                getView().showEmptyView();
            }

            @Override
            public void onErrorData(int errorCode, String errorData) {
                super.onErrorData(errorCode, errorData);
                getView().showEmptyView();
            }
        });
    }

    @Override
    public void loadList() {
        // Loads only while currentPage < totalPage; with totalPage 3, pages "1" and "2" are
        // fetched, and then 4 <= 3 fails and no-more is set.
        if (currentPage+1<=totalPage){
            params.put("page",String.valueOf(currentPage));
            params.put("startTime",getView().getStartTime());
            params.put("endTime",getView().getEndTime());
            params.put("mobile",getView().getSearchWord());
            service.createModel().loadVerifiedList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VerifiedListBean>() {
                @Override
                public void onSuccess(VerifiedListBean result) {
                    VerifiedListBean.DataBean dataBean = result.getData();
                    if (dataBean!=null&&dataBean.getVerifyOrderList()!=null){
                        totalPage=dataBean.getTotalPage();
                        if (listData!=null){
                            // Appends rather than replaces, so the view receives every row loaded
                            // since the last refresh.
                            listData.addAll(dataBean.getVerifyOrderList());
                            getView().loadList(listData);
                            if (dataBean.getOrderSumInfoList()!=null&&dataBean.getOrderSumInfoList().size()>0){
                                getView().updateOrderSumInfo(dataBean.getOrderSumInfoList().get(0));
                            }
                            if (dataBean.getDateStr()!=null){
                                getView().systemDateUpdate(dataBean.getDateStr());
                            }
                            currentPage++;
                        }else {
                            getView().showEmptyView();
                        }
                    }else {
                        getView().showEmptyView();
                    }

                }

                @Override
                public void onError(String msg) {
                    // A failed page ends the loading and keeps the rows shown.
                    super.onError(msg);
                    getView().getRyView().completeLoad();
                }

                @Override
                public void onErrorData(int errorCode, String errorData) {
                    super.onErrorData(errorCode, errorData);
                    getView().getRyView().completeLoad();
                }
            });

        }else {
            // The no-more path checks for a missing list view before using it.
            if (getView().getRyView()!=null){
                getView().getRyView().setNoMore(true);
            }
        }
    }

    @Override
    public void responseItemClick(int position) {
        Logger.d("position= "+position+" size="+listData.size());
        Bundle bundle=new Bundle();
        // position indexes listData as it was last loaded; a position outside 0..size-1 makes get
        // throw.
        bundle.putString(ConstantUtil.INTENT_PARAM_VOUCHER_ID,listData.get(position).getOrderId());
        ARouter.getInstance().build(PathConstant.VOUCHER_VERIFY_DETAIL_ACTIVITY).with(bundle).navigation();

    }
    /**
     * Set by RefundListFragmentPresenter$$ARouter$$Autowired.inject; until then it is null and any
     * request throws NullPointerException.
     */
    VerifiedListFragmentService service;
    @Override
    public void showDateSelectDialog(Context activity,String currentDate, String minDate,String maxDate,boolean updateStartDate) {
        // Stored in the field because the shared dateListener has no other way to know which bound
        // it is setting.
        this.updateStartDate=updateStartDate;
        DatePickerDialog dialog = null;
        final Calendar calendar = Calendar.getInstance();
        // With no current date the dialog opens on today.
        if (StringUtil.empty(currentDate)){
            dialog = new DatePickerDialog(activity, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }else {
            Logger.d("当前年月日"+currentDate);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
            try {
                calendar.setTime(sdf.parse(currentDate));
                int selectedYear=calendar.get(Calendar.YEAR);//获取年月日
                // Calendar months count from 0, and DatePickerDialog expects the same, so March
                // passes as 2 without adjustment.
                int selectedMonth=calendar.get(Calendar.MONTH);//获取到的月份是从0开始计数
                int selectedDay=calendar.get(Calendar.DAY_OF_MONTH);
                Logger.d("当前年"+selectedYear+"当前月"+selectedMonth+"当前日"+selectedDay);
                dialog   = new DatePickerDialog(activity, dateListener,selectedYear,selectedMonth,selectedDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }


        }
        if(dialog!=null){
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
            try {
                Calendar calendar1 = Calendar.getInstance();
                // Without maxDate the latest selectable day is now, so future dates cannot be
                // picked.
                if (StringUtil.notEmpty(maxDate)){
                    calendar1.setTime(sdf.parse(maxDate));
                    dialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
                }else {
                    dialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                // The min bound is set only when minDate is given; if maxDate fails to parse, the
                // exception skips this step, so the dialog opens with no bounds.
                if (StringUtil.notEmpty(minDate)){
                    calendar1.setTime(sdf.parse(minDate));
                    dialog.getDatePicker().setMinDate(calendar1.getTimeInMillis());
                }
            }catch (ParseException e){
                e.printStackTrace();
            }
            dialog.show();
        }
      }
    /**
     * 日期选择器监听
     */
    public  DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            SimpleDateFormat sdf= new SimpleDateFormat("yyyyMMdd");
            Calendar calendar = Calendar.getInstance();
            // The Calendar keeps the current time of day, but the yyyyMMdd format drops it, so
            // only the picked year, month and day reach the view.
            calendar.set(year,month,dayOfMonth);
            //将所选日期格式化为字符串
            String itemSelectDate = sdf.format(calendar.getTime());
            getView().selectDateUpdate(itemSelectDate,updateStartDate);
        }
    };

    @Override
    public boolean phoneCheck(String phone) {
        if (StringUtil.empty(phone)){
            return  false;
        }else {
            // True only for a non-empty string of exactly 11 characters that StringUtil.isNumeric
            // accepts; a 10-digit number returns false.
            if (StringUtil.isNumeric(phone)&&phone.length()==11)
               return true;
        }
        return false;
    }


}
