/*
 * Drives the verified-order list screen. fetch puts the fixed query keys into one shared params
 * map: the verified status, plus the merchant's store id from shared preferences. Before each
 * request, refreshList and loadList add the page, date range and search word read from the view.
 * Pages are zero-based, and after each successful page currentPage holds the index of the next
 * page to ask for; totalPage is taken from each response. The presenter also keeps the rows shown,
 * opens the detail screen for a tapped row, runs a date picker that reports back to the view, and
 * checks phone input.
 */
package com.torronia.merchantclient.presenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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

/**
 * 核销记录Fragment
 */
public class VerifiedListFragmentPresenter extends BasePresenter<VerifiedListFragmentContract.View>
        implements VerifiedListFragmentContract.Presenter {

    /**
     * Marked for ARouter injection; createModel() on it yields the model that sends the list
     * request.
     */
    @Autowired
    VerifiedListFragmentService service;

    private final String PAGE_NUM = "10";
    private final String ORDER_TYPE = "1";
    private int currentPage = 0;
    private String pageNum = "10";
    private int totalPage = 1;
    /**
     * Shared by both list requests: keys set once in fetch stay for later pages, while page,
     * startTime, endTime and mobile are overwritten before each send.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Rows shown so far: refreshList replaces them, loadList appends to them, and item clicks
     * index into them.
     */
    private List<VerifiedListBean.DataBean.VerifyOrderBean> listData = new ArrayList<>();


    @Override
    public void fetch() {
        // These keys are put only here, not per request, so refreshList and loadList rely on fetch
        // having run first.
        params.put("type", ConstantUtil.VERIFY_ORDER_STATUS.VERIFIED);
        params.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        refreshList();
    }

    /**
     * fetch the value
     */
    @Override
    public void refreshList() {
        // Setting totalPage to 0 until the response arrives makes loadList stop at once (0 + 1 >
        // 0), so scrolling during a refresh sends no page request.
        currentPage = 0;
        totalPage = 0;
        // Page indexes start at 0 in this list, unlike the VIP list, which starts at 1.
        params.put("page", String.valueOf(0));
        params.put("startTime", getView().getStartTime());
        params.put("endTime", getView().getEndTime());
        params.put("mobile", getView().getSearchWord());
        service.createModel().loadVerifiedList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VerifiedListBean>() {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                // Either kind of failure shows the empty view, although listData still holds the
                // earlier rows.
                getView().showEmptyView();
            }

            @Override
            public void onErrorData(int code, String msg) {
                super.onErrorData(code, msg);
                getView().showEmptyView();

            }

            @Override
            public void onSuccess(VerifiedListBean result) {
                VerifiedListBean.DataBean data = result.getData();
                // A missing data block or order list counts as empty; a non-null list, even an
                // empty one, replaces the rows.
                if (data != null && data.getVerifyOrderList() != null) {
                    totalPage = data.getTotalPage();
                    if (listData != null) {
                        listData.clear();
                        listData.addAll(data.getVerifyOrderList());
                        getView().refreshList(listData);

                        // Only the first sum-info entry is shown; an empty or missing list leaves
                        // the previous totals on screen.
                        if (data.getOrderSumInfoList() != null && data.getOrderSumInfoList().size() > 0) {
                            getView().updateOrderSumInfo(data.getOrderSumInfoList().get(0));
                        }

                        if (data.getDateStr() != null) {
                            getView().systemDateUpdate(data.getDateStr());
                        }


                        // Page 0 has arrived, so currentPage becomes 1, the index loadList asks
                        // for next.
                        currentPage += 1;
                    } else getView().showEmptyView();
                } else getView().showEmptyView();
            }
        });
    }

    /**
     * load the value
     */
    @Override
    public void loadList() {
        // Stops once the next index would pass the last page. With totalPage 3, refresh leaves
        // currentPage at 1; pages 1 and 2 then load and raise it to 3, and 3 + 1 > 3 sets no-more
        // without a request.
        if (currentPage + 1 > totalPage) {
            if (getView().getRyView() != null) {
                getView().getRyView().setNoMore(true);
            }
            return;
        }
        // currentPage already points to the next page after each successful load
        params.put("page", String.valueOf(currentPage));
        params.put("startTime", getView().getStartTime());
        params.put("endTime", getView().getEndTime());
        params.put("mobile", getView().getSearchWord());
        // The same params map is reused, so type and storeId from fetch go along with the new page
        // index.
        service.createModel().loadVerifiedList(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VerifiedListBean>() {
            @Override
            public void onError(String msg) {
                // A failed page ends the loading and keeps the rows shown.
                super.onError(msg);
                getView().getRyView().completeLoad();
            }

            @Override
            public void onErrorData(int code, String msg) {
                super.onErrorData(code, msg);
                getView().getRyView().completeLoad();
            }

            @Override
            public void onSuccess(VerifiedListBean result) {
                VerifiedListBean.DataBean data = result.getData();
                if (data != null && data.getVerifyOrderList() != null) {
                    // totalPage is read again from each page, so a changed server count moves the
                    // stop point of the next loadList.
                    totalPage = data.getTotalPage();
                    if (listData != null) {
                        // Appends the page and hands the whole accumulated list, not just the new
                        // rows, to the view.
                        listData.addAll(data.getVerifyOrderList());
                        getView().loadList(listData);

                        if (data.getOrderSumInfoList() != null && data.getOrderSumInfoList().size() > 0) {
                            getView().updateOrderSumInfo(data.getOrderSumInfoList().get(0));
                        }
                        if (data.getDateStr() != null) {
                            getView().systemDateUpdate(data.getDateStr());
                        }

                        // Raised only on success, so after a failure the next load asks for the
                        // same page index again.
                        currentPage += 1;
                    } else getView().showEmptyView();
                } else getView().showEmptyView();
            }
        });
    }

    /**
     * click item event
     *
     * @param position clicked position
     */
    @Override
    public void responseItemClick(int position) {
        // position must be below listData.size(), or get throws IndexOutOfBoundsException.
        Logger.d("position= " + position + " size=" + listData.size());
        Bundle bundle = new Bundle();
        // The row's order id goes to the detail screen under the voucher-id extra key.
        bundle.putString(ConstantUtil.INTENT_PARAM_VOUCHER_ID, listData.get(position).getOrderId());
        ARouter.getInstance()
                .build(PathConstant.VOUCHER_VERIFY_DETAIL_ACTIVITY)
                .with(bundle)
                .navigation();
    }

    /**
     * Records which bound the open dialog edits; dateListener reads it when a date is picked and
     * returns it with the formatted date.
     */
    public boolean updateStartDate;

    /**
     * show date select dialog
     *
     * @param context         the context
     * @param currentDate     current date
     * @param minDate         min date time
     * @param maxDate         max date time
     * @param updateStartDate update start date
     */
    @Override
    public void showDateSelectDialog(Context context, String currentDate, String minDate, String maxDate, boolean updateStartDate) {
        this.updateStartDate = updateStartDate;
        DatePickerDialog dialog = null;
        Calendar calendar = Calendar.getInstance();
        // An empty currentDate opens the picker on today; otherwise currentDate must be in
        // yyyyMMdd form.
        if (StringUtil.empty(currentDate)) {
            dialog = new DatePickerDialog(context, dateListener,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            Logger.d("当前年月日" + currentDate);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            try {
                // If parsing fails, dialog stays null and the method ends without showing
                // anything.
                calendar.setTime(format.parse(currentDate));
                int year = calendar.get(Calendar.YEAR);
                // Calendar months are zero-based, as DatePickerDialog expects, so March comes back
                // as 2 and is passed on unchanged.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                Logger.d("当前年" + year + "当前月" + month + "当前日" + day);
                dialog = new DatePickerDialog(context, dateListener, year, month, day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (dialog != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            try {
                Calendar cale = Calendar.getInstance();
                // Without a maxDate, the latest selectable moment is now; a lower bound is set
                // only when minDate is given.
                if (StringUtil.notEmpty(maxDate)) {
                    cale.setTime(format.parse(maxDate));
                    dialog.getDatePicker().setMaxDate(cale.getTimeInMillis());
                } else {
                    dialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                // Both bounds share one try, so a parse failure on maxDate also skips the minDate
                // bound; the dialog is still shown.
                if (StringUtil.notEmpty(minDate)) {
                    cale.setTime(format.parse(minDate));
                    dialog.getDatePicker().setMinDate(cale.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            dialog.show();
        }

    }

    public DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The picker's month is already zero-based and goes straight into Calendar.set; the
            // yyyyMMdd format drops whatever time of day the calendar holds.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMdd");
            String dateformatstr = null;
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth);
            dateformatstr = dateformat.format(calendar.getTime());
            // updateStartDate tells the view whether the picked day is the start or the end of the
            // range.
            getView().selectDateUpdate(dateformatstr, updateStartDate);
        }
    };


    /**
     * check phone is valid
     *
     * @param phone phone
     * @return whether the phone is valid
     */
    @Override
    public boolean phoneCheck(String phone) {
        // Valid only when non-empty, accepted by StringUtil.isNumeric and exactly 11 characters
        // long, so a 10-digit number returns false.
        if (StringUtil.empty(phone)) {
            return false;
        }
        if (StringUtil.isNumeric(phone) && phone.length() == 11) {
            return true;
        }
        return false;
    }
}
