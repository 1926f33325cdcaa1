/*
 * Drives a paged list of one store's orders. fetch puts the status and the merchant id from shared
 * preferences into the shared params map, then calls refreshList. refreshList requests page 0 and
 * replaces listData, and loadList requests later pages and appends to listData. currentPage and
 * totalPage, both updated from each successful response, decide when loadList stops and tells the
 * view there is no more. Item clicks open the order detail route with the clicked order's id. The
 * date dialogs report each picked day back to the view as a yyyyMMdd string.
 */
package com.torronia.merchantclient.presenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
 * Presenter for the order list fragment. It loads orders with status FINISHED, pages through them,
 * runs the date-range pickers and checks the phone search input.
 */
public class StoreOrderFinishedFragmentPresenter extends BasePresenter<StoreOrderListFragmentContract.View> implements StoreOrderListFragmentContract.Presenter {
    private final String PAGE_NUM = "10";
    private final String ORDER_TYPE = "1";
    /**
     * Counts the pages received since the last refresh, which is also the zero-based number of the
     * page loadList asks for next.
     */
    private int currentPage = 0;
    private String pageNum = "10";
    /**
     * Total page count from the last successful response; refreshList zeroes it first, so until a
     * refresh succeeds loadList sees 0 + 1 > 0 and reports no more.
     */
    private int totalPage = 1;
    /**
     * Request body shared by refreshList and loadList; status and storeId are put only by fetch,
     * so fetch must run before either for those keys to be sent.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Every order shown so far; responseItemClick indexes into it, so it must stay in step with
     * what the view displays.
     */
    private List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> listData = new ArrayList<>();

    /**
     * Filled by the matching ARouter injector and null until that injection has run; every list
     * request goes through it.
     */
    @Autowired
    StoreOrderListFragmentService service;

    @Override
    public void fetch() {
        params.put("status", ConstantUtil.STORE_ORDER_STATUS.FINISHED);
        params.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        refreshList();
    }

    @Override
    public void refreshList() {
        // Restarting at page 0 lets the onSuccess below move currentPage to 1, the next page
        // loadList will ask for.
        currentPage = 0;
        totalPage = 0;
        params.put("pageNum", 0);
        // The view's current date range and search word are read on each call, so a refresh always
        // uses the filters shown at that moment.
        params.put("startTime", getView().getStartTime());
        params.put("endTime", getView().getEndTime());
        params.put("customerPhone", getView().getSearchWord());
        // bindToLifecycle ties the request to the view's lifecycle; the handler below runs once
        // the response or an error arrives.
        service.createModel().loadOrderList(params, getView().bindToLifecycle(),
                new NetWorkRequestHandle<StoreOrderListBean>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failed refresh shows the empty view and leaves listData as it was,
                        // while currentPage and totalPage stay 0, so loadList will not run until a
                        // later refresh succeeds.
                        getView().showEmptyView();
                    }

                    @Override
                    public void onErrorData(int code, String msg) {
                        super.onErrorData(code, msg);
                        getView().showEmptyView();
                    }

                    @Override
                    public void onSuccess(StoreOrderListBean storeOrderListBean) {
                        // Only a response that carries data, dataLStr and an order list counts as
                        // a page; anything less shows the empty view.
                        if (storeOrderListBean.getData() != null && storeOrderListBean.getData().getDataLStr() != null && storeOrderListBean.getData().getDataLStr().getOrderList() != null) {
                            totalPage = storeOrderListBean.getData().getDataLStr().getTotalPage();
                            if (listData != null) {
                                // Clearing before adding makes the first page replace, rather than
                                // extend, what was shown.
                                listData.clear();
                                listData.addAll(storeOrderListBean.getData().getDataLStr().getOrderList());
                                getView().refreshList(listData);
                                // Only the first entry of the summary list and of the date list is
                                // passed on; a missing or empty list leaves the view's current
                                // value alone.
                                if (storeOrderListBean.getData().getOrderSumInfoList() != null && storeOrderListBean.getData().getOrderSumInfoList().size() > 0) {
                                    getView().updateOrderSumInfo(storeOrderListBean.getData().getOrderSumInfoList().get(0));
                                }
                                if (storeOrderListBean.getData().getDateList() != null && storeOrderListBean.getData().getDateList().size() > 0) {
                                    getView().systemDateUpdate(storeOrderListBean.getData().getDateList().get(0));
                                }
                                // Advanced only on a usable page, so a refresh without an order
                                // list leaves loadList blocked.
                                currentPage++;
                            } else {
                                getView().showEmptyView();
                            }
                        } else {
                            getView().showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void loadList() {
        // Worked example: with totalPage 3 the pages are 0, 1 and 2. After refresh currentPage is
        // 1, so the checks run 2 > 3 and 3 > 3 (both false, loading pages 1 and 2), then 4 > 3
        // stops and sets no more.
        if (currentPage + 1 > totalPage) {
            if (getView().getRyView() != null) {
                getView().getRyView().setNoMore(true);
            }
            return;
        }
        // pageNum holds the number of the next page, not a page size.
        params.put("pageNum", currentPage);
        params.put("startTime", getView().getStartTime());
        params.put("endTime", getView().getEndTime());
        params.put("customerPhone", getView().getSearchWord());
        service.createModel().loadOrderList(params, getView().bindToLifecycle(),
                new NetWorkRequestHandle<StoreOrderListBean>() {
                    @Override
                    public void onError(String msg) {
                        // A failed page ends the loading and keeps the orders shown. currentPage
                        // is unchanged, so a retry asks for the same page.
                        super.onError(msg);
                        getView().getRyView().completeLoad();
                    }

                    @Override
                    public void onErrorData(int code, String msg) {
                        super.onErrorData(code, msg);
                        getView().getRyView().completeLoad();
                    }

                    @Override
                    public void onSuccess(StoreOrderListBean storeOrderListBean) {
                        if (storeOrderListBean.getData() != null && storeOrderListBean.getData().getDataLStr() != null && storeOrderListBean.getData().getDataLStr().getOrderList() != null) {
                            totalPage = storeOrderListBean.getData().getDataLStr().getTotalPage();
                            if (listData != null) {
                                // Appending keeps earlier pages, and the whole list, not just the
                                // new page, is handed to the view.
                                listData.addAll(storeOrderListBean.getData().getDataLStr().getOrderList());
                                getView().loadList(listData);
                                if (storeOrderListBean.getData().getOrderSumInfoList() != null && storeOrderListBean.getData().getOrderSumInfoList().size() > 0) {
                                    getView().updateOrderSumInfo(storeOrderListBean.getData().getOrderSumInfoList().get(0));
                                }
                                if (storeOrderListBean.getData().getDateList() != null && storeOrderListBean.getData().getDateList().size() > 0) {
                                    getView().systemDateUpdate(storeOrderListBean.getData().getDateList().get(0));
                                }
                                // Moved only after a successful append, so the next call asks for
                                // the following page.
                                currentPage++;
                            } else {
                                getView().showEmptyView();
                            }
                        } else {
                            // A response without an order list shows the empty view while listData
                            // and currentPage stay as they were.
                            getView().showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void markOrderFinished(String orderId) {

    }

    @Override
    public void responseItemClick(int position) {
        Logger.d("position= " + position + " size=" + listData.size());
        Bundle bundle = new Bundle();
        // position is an index into listData and must be below its size, or get throws; the order
        // id travels in a Bundle to the order detail route.
        bundle.putString(ConstantUtil.INTENT_PARAM_ORDER_ID, listData.get(position).getOrderId());
        ARouter.getInstance().build(PathConstant.ORDER_DETAIL_ACTIVITY)
                .with(bundle).navigation();
    }

    /**
     * Shared by every dialog this presenter opens; it turns the picked day into a yyyyMMdd string
     * and reports it with the updateStartDate flag of the dialog opened last.
     */
    public DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dateStr;
            Calendar cal = Calendar.getInstance();
            // monthOfYear is zero-based like Calendar's month, so it is passed unchanged and the
            // formatted MM comes out one higher.
            cal.set(year, monthOfYear, dayOfMonth);
            Date date = cal.getTime();
            dateStr = sdf.format(date);
            getView().selectDateUpdate(dateStr, updateStartDate);
        }
    };
    /**
     * Set by showDateSelectDialog before the dialog shows and read when a day is picked, telling
     * the view whether the start or the end date changed.
     */
    public boolean updateStartDate;

    @Override
    public void showDateSelectDialog(Context context, String dateStr,
                                     String minDate, String maxDate, boolean updateStartDate) {
        this.updateStartDate = updateStartDate;
        Calendar calendar = Calendar.getInstance();
        int year;
        int month;
        int day;
        DatePickerDialog dialog = null;
        // An empty dateStr opens the dialog on today's date; otherwise dateStr must parse as
        // yyyyMMdd.
        if (StringUtil.empty(dateStr)) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            dialog = new DatePickerDialog(context, dateListener, year, month, day);
        } else {
            Logger.d("当前年月日" + dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                calendar.setTime(sdf.parse(dateStr));
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                Logger.d("当前年" + year + "当前月" + month + "当前日" + day);
                dialog = new DatePickerDialog(context, dateListener,
                        year, month, day);
            } catch (ParseException e) {
                // If dateStr does not parse, dialog stays null and nothing is shown.
                e.printStackTrace();
            }
        }
        if (dialog != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                Calendar c = Calendar.getInstance();
                // Without maxDate the latest selectable day is now, so future days cannot be
                // picked.
                if (StringUtil.notEmpty(maxDate)) {
                    c.setTime(sdf.parse(maxDate));
                    dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                } else {
                    dialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                // minDate is optional; a maxDate that fails to parse jumps to the catch and skips
                // minDate, but the dialog is still shown.
                if (StringUtil.notEmpty(minDate)) {
                    c.setTime(sdf.parse(minDate));
                    dialog.getDatePicker().setMinDate(c.getTimeInMillis());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.show();
        }
    }

    @Override
    public boolean phoneCheck(String phone) {
        if (StringUtil.empty(phone))
            return false;
        else {
            // Empty input fails; otherwise the string must be numeric and exactly 11 characters
            // long, so ten digits fail and eleven pass.
            return StringUtil.isNumeric(phone) && phone.length() == 11;
        }
    }

}
