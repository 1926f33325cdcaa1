/*
 * Loads cancelled orders for the signed-in store page by page, keeping one request map and one row
 * list across calls. fetch fixes status and storeId and then calls refreshList. refreshList resets
 * paging and replaces the rows, and loadList appends further pages while currentPage is below
 * totalPage. Each success also passes the view the first order-sum entry and the first entry of
 * the response's date list. Picking a date in the dialog returns a yyyyMMdd string to the view
 * through dateListener.
 */
package com.torronia.merchantclient.presenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.bean.StoreOrderListBean;
import com.torronia.merchantclient.contract.StoreOrderListFragmentContract;
import com.torronia.merchantclient.service.StoreOrderListFragmentService;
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

/**
 * Presenter for the store order list filtered by status CANCEL. It pages and picks dates the same
 * way as the verified list, but uses different request keys and response fields.
 */
public class StoreOrderCancelListFragmentPresenter extends BasePresenter<StoreOrderListFragmentContract.View> implements
        StoreOrderListFragmentContract.Presenter{
    private final String PAGE_NUM="10";
    /**
     * Not placed in params by this presenter; status is what selects the orders here.
     */
    private final String ORDER_TYPE="1";
    /**
     * Count of pages loaded since the last refresh, doubling as the zero-based "pageNum" of the
     * next request.
     */
    private int currentPage=0;//当前加载分页
    private String pageNum="10";
    /**
     * Taken from the nested dataLStr block of the last successful response; refreshList sets it to
     * 0 before its request.
     */
    private int totalPage=1;//总分页数
    /**
     * Keys from fetch persist across requests; pageNum, startTime, endTime and customerPhone are
     * overwritten on every call.
     */
    private Map<String ,Object> params=new HashMap<>();
    /**
     * Holds every order row since the last refresh; the view always receives this same list.
     */
    private List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> listData=new ArrayList<>();
    /**
     * Read by dateListener to tell the view which bound the picked date belongs to.
     */
    public  boolean updateStartDate;

    @Override
    public void fetch() {
        // The CANCEL status constant limits the list to cancelled orders.
        params.put("status",ConstantUtil.STORE_ORDER_STATUS.CANCEL);
        params.put("storeId",mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        refreshList();
    }


    @Override
    public void refreshList() {
        // Zeroing totalPage means that if this refresh fails, loadList sees 1 <= 0 and only marks
        // no more pages.
        currentPage=0;
        totalPage=0;
        // pageNum is sent as an Integer here, not a string, and both refreshList and loadList do
        // the same.
        params.put("pageNum",0);
        params.put("startTime",getView().getStartTime());
        params.put("endTime",getView().getEndTime());
        params.put("customerPhone",getView().getSearchWord());
        service.createModel().loadOrderList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<StoreOrderListBean>() {
            @Override
            public void onSuccess(StoreOrderListBean storeOrderListBean) {
                // The order list sits two levels down, under getData().getDataLStr(); if either
                // level or the list is null, the response counts as empty.
                if (storeOrderListBean.getData()!=null&&storeOrderListBean.getData().getDataLStr()!=null&&storeOrderListBean.getData().getDataLStr().getOrderList()!=null){
                    totalPage=storeOrderListBean.getData().getDataLStr().getTotalPage();
                    if (listData!=null){
                        listData.clear();
                        listData.addAll(storeOrderListBean.getData().getDataLStr().getOrderList());
                        getView().refreshList(listData);
                        if (storeOrderListBean.getData().getOrderSumInfoList()!=null&&storeOrderListBean.getData().getOrderSumInfoList().size()>0){
                            getView().updateOrderSumInfo(storeOrderListBean.getData().getOrderSumInfoList().get(0));
                        }
                        // The server date comes from the first entry of the date list, and only
                        // when that list is non-empty.
                        if (storeOrderListBean.getData().getDateList()!=null&&storeOrderListBean.getData().getDateList().size()>0){
                            getView().systemDateUpdate(storeOrderListBean.getData().getDateList().get(0));
                        }
                        // A successful refresh leaves currentPage at 1, the index of the page
                        // loadList asks for next.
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
                // Refresh errors replace the screen with the empty view.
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
        // Equivalent to currentPage < totalPage; with totalPage 2 only pageNum 1 is loaded, after
        // which 3 <= 2 fails and no-more is set.
        if (currentPage+1<=totalPage){
            params.put("pageNum",currentPage);
            params.put("startTime",getView().getStartTime());
            params.put("endTime",getView().getEndTime());
            params.put("customerPhone",getView().getSearchWord());
            service.createModel().loadOrderList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<StoreOrderListBean>() {
                @Override
                public void onSuccess(StoreOrderListBean storeOrderListBean) {
                    if (storeOrderListBean.getData()!=null&&storeOrderListBean.getData().getDataLStr()!=null&&storeOrderListBean.getData().getDataLStr().getOrderList()!=null){
                        totalPage=storeOrderListBean.getData().getDataLStr().getTotalPage();
                        if (listData!=null){
                            // New rows are appended after the existing ones rather than replacing
                            // them.
                            listData.addAll(storeOrderListBean.getData().getDataLStr().getOrderList());
                            getView().loadList(listData);
                            if (storeOrderListBean.getData().getOrderSumInfoList()!=null&&storeOrderListBean.getData().getOrderSumInfoList().size()>0){
                                getView().updateOrderSumInfo(storeOrderListBean.getData().getOrderSumInfoList().get(0));
                            }
                            if (storeOrderListBean.getData().getDateList()!=null&&storeOrderListBean.getData().getDateList().size()>0){
                                getView().systemDateUpdate(storeOrderListBean.getData().getDateList().get(0));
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
            // Only this branch checks that the list view exists before calling setNoMore.
            if (getView().getRyView()!=null){
                getView().getRyView().setNoMore(true);
            }
        }
    }

    @Override
    public void responseItemClick(int position) {
        Logger.d("position= "+position+" size="+listData.size());
        Bundle bundle=new Bundle();
        // position must be within listData, otherwise get throws; the order id is passed under the
        // order-id key to the order detail screen.
        bundle.putString(ConstantUtil.INTENT_PARAM_ORDER_ID,listData.get(position).getOrderId());
        ARouter.getInstance().build(PathConstant.ORDER_DETAIL_ACTIVITY).with(bundle).navigation();

    }
    /**
     * Assigned by StoreOrderCancelListFragmentPresenter$$ARouter$$Autowired.inject; while null,
     * any request throws NullPointerException.
     */
    StoreOrderListFragmentService service;
    @Override
    public void showDateSelectDialog(Context activity,String currentDate, String minDate,String maxDate,boolean updateStartDate) {
        // Saved for dateListener, which is one shared listener for both date bounds.
        this.updateStartDate=updateStartDate;
        DatePickerDialog dialog = null;
        final Calendar calendar = Calendar.getInstance();
        // An empty currentDate opens the picker on today's date.
        if (StringUtil.empty(currentDate)){
            dialog = new DatePickerDialog(activity, dateListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }else {
            Logger.d("当前年月日"+currentDate);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
            try {
                calendar.setTime(sdf.parse(currentDate));
                int selectedYear=calendar.get(Calendar.YEAR);//获取年月日
                // The zero-based Calendar month is what DatePickerDialog takes, so no +1 or -1 is
                // needed.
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
                // The upper bound is maxDate when given, otherwise the current moment.
                if (StringUtil.notEmpty(maxDate)){
                    calendar1.setTime(sdf.parse(maxDate));
                    dialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
                }else {
                    dialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                // minDate applies only when given; a parse failure on maxDate jumps past this
                // step, and the dialog is still shown.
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
            // set changes only year, month and day, and formatting to yyyyMMdd drops the time of
            // day.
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
            // Accepts only exactly 11 characters that StringUtil.isNumeric approves; empty input
            // returns false immediately.
            if (StringUtil.isNumeric(phone)&&phone.length()==11)
               return true;
        }
        return false;
    }

    @Override
    public void markOrderFinished(String orderId) {

    }

}
