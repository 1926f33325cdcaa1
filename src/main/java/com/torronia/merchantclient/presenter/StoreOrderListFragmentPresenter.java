/*
 * Drives a paged list of one store's orders and lets the merchant mark an order finished. fetch
 * puts the status and the merchant id from shared preferences into the shared params map, then
 * calls refreshList. refreshList requests page 0 and replaces listData, and loadList requests
 * later pages and appends to listData. currentPage and totalPage, both set from successful
 * responses, decide when paging stops. markOrderFinished sends its own request and then runs
 * refreshList. Date dialogs report each picked day to the view as a yyyyMMdd string.
 */
package com.torronia.merchantclient.presenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.bean.MarkStoreOrderFinshedBean;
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
 * Presenter for the order list fragment. It loads orders with status WAIT, pages through them,
 * marks orders finished, and runs the date pickers and phone check.
 */
public class StoreOrderListFragmentPresenter extends BasePresenter<StoreOrderListFragmentContract.View> implements StoreOrderListFragmentContract.Presenter {
    private final String PAGE_NUM = "10";
    private final String ORDER_TYPE = "1";
    /**
     * Pages received since the last refresh, which doubles as the zero-based number of the page
     * loadList requests next.
     */
    private int currentPage = 0;
    private String pageNum = "10";
    /**
     * Total page count from the latest successful response; refreshList zeroes it first, so
     * loadList reports no more until a refresh succeeds.
     */
    private int totalPage = 1;
    /**
     * Request body shared by refreshList and loadList; status and storeId are put only by fetch,
     * so fetch must run first for those keys to be sent.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Every order shown so far; responseItemClick indexes into it, so it must match what the view
     * displays.
     */
    private List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> listData = new ArrayList<>();

    /**
     * Filled by the matching ARouter injector and null until injection has run; all list and
     * finish requests go through it.
     */
    @Autowired
    StoreOrderListFragmentService service;

    @Override
    public void fetch() {
        params.put("status", ConstantUtil.STORE_ORDER_STATUS.WAIT);
        params.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        refreshList();
    }

    @Override
    public void refreshList() {
        // Starting again at page 0 lets a successful response move currentPage to 1, the page
        // loadList asks for next.
        currentPage = 0;
        totalPage = 0;
        params.put("pageNum", 0);
        // Dates and the search word come from the view on every call, so each request uses the
        // filters shown at that time.
        params.put("startTime", getView().getStartTime());
        params.put("endTime", getView().getEndTime());
        params.put("customerPhone", getView().getSearchWord());
        // bindToLifecycle ties the request to the view's lifecycle; the handler runs once the
        // response or an error arrives.
        service.createModel().loadOrderList(params, getView().bindToLifecycle(),
                new NetWorkRequestHandle<StoreOrderListBean>() {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // A failed refresh shows the empty view and keeps listData, while
                        // currentPage and totalPage stay 0, so loadList stops until a later
                        // refresh succeeds.
                        getView().showEmptyView();
                    }

                    @Override
                    public void onErrorData(int code, String msg) {
                        super.onErrorData(code, msg);
                        getView().showEmptyView();
                    }

                    @Override
                    public void onSuccess(StoreOrderListBean storeOrderListBean) {
                        // A response counts as a page only when data, dataLStr and its order list
                        // are all present; otherwise the empty view is shown.
                        if (storeOrderListBean.getData() != null && storeOrderListBean.getData().getDataLStr() != null && storeOrderListBean.getData().getDataLStr().getOrderList() != null) {
                            totalPage = storeOrderListBean.getData().getDataLStr().getTotalPage();
                            if (listData != null) {
                                // Clearing first makes page 0 replace what was shown instead of
                                // adding to it.
                                listData.clear();
                                listData.addAll(storeOrderListBean.getData().getDataLStr().getOrderList());
                                getView().refreshList(listData);
                                // Only the first summary entry and the first date entry reach the
                                // view; a missing or empty list leaves the view's value as it was.
                                if (storeOrderListBean.getData().getOrderSumInfoList() != null && storeOrderListBean.getData().getOrderSumInfoList().size() > 0) {
                                    getView().updateOrderSumInfo(storeOrderListBean.getData().getOrderSumInfoList().get(0));
                                }
                                if (storeOrderListBean.getData().getDateList() != null && storeOrderListBean.getData().getDateList().size() > 0) {
                                    getView().systemDateUpdate(storeOrderListBean.getData().getDateList().get(0));
                                }
                                // Advanced only on a usable page, so a refresh with no order list
                                // leaves loadList blocked.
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
        // Worked example: totalPage 2 means pages 0 and 1. After refresh currentPage is 1, so 2 >
        // 2 is false and page 1 loads, then currentPage 2 gives 3 > 2 and paging stops with no
        // more.
        if (currentPage + 1 > totalPage) {
            if (getView().getRyView() != null) {
                getView().getRyView().setNoMore(true);
            }
            return;
        }
        // pageNum carries the zero-based number of the next page, not a page size.
        params.put("pageNum", currentPage);
        params.put("startTime", getView().getStartTime());
        params.put("endTime", getView().getEndTime());
        params.put("customerPhone", getView().getSearchWord());
        service.createModel().loadOrderList(params, getView().bindToLifecycle(),
                new NetWorkRequestHandle<StoreOrderListBean>() {
                    @Override
                    public void onError(String msg) {
                        // A failed page ends the loading and keeps the orders shown. currentPage
                        // is not advanced, so the same page is requested next time.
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
                                // New orders are appended and the whole accumulated list, not only
                                // the new page, goes to the view.
                                listData.addAll(storeOrderListBean.getData().getDataLStr().getOrderList());
                                getView().loadList(listData);
                                if (storeOrderListBean.getData().getOrderSumInfoList() != null && storeOrderListBean.getData().getOrderSumInfoList().size() > 0) {
                                    getView().updateOrderSumInfo(storeOrderListBean.getData().getOrderSumInfoList().get(0));
                                }
                                if (storeOrderListBean.getData().getDateList() != null && storeOrderListBean.getData().getDateList().size() > 0) {
                                    getView().systemDateUpdate(storeOrderListBean.getData().getDateList().get(0));
                                }
                                // Advanced only after a successful append, so the next call asks
                                // for the following page.
                                currentPage++;
                            } else {
                                getView().showEmptyView();
                            }
                        } else {
                            // A response without an order list shows the empty view while listData
                            // and currentPage are kept.
                            getView().showEmptyView();
                        }
                    }
                });
    }

    @Override
    public void markOrderFinished(String orderId) {
        // A local map keeps orderId out of the shared paging params that refreshList and loadList
        // send.
        Map params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        service.createModel().markOrderFinished(params,
                getView().bindToLifecycle(),
                new NetWorkRequestHandle<MarkStoreOrderFinshedBean>() {
                    @Override
                    public void onSuccess(MarkStoreOrderFinshedBean markStoreOrderFinshedBean) {
                        // Only success is handled here, so errors get the handler's default
                        // behaviour; the toast shows the response's isCompleted value.
                        mToastUtils.showShort(markStoreOrderFinshedBean.getData().getIsCompleted());
                        // Reloads from page 0 with the current filters, so the list is rebuilt
                        // from the server after the change.
                        refreshList();
                    }
                }
        );
    }

    @Override
    public void responseItemClick(int position) {
        Logger.d("position= " + position + " size=" + listData.size());
        Bundle bundle = new Bundle();
        // position indexes listData and must be below its size, or get throws; the order id goes
        // in a Bundle to the order detail route.
        bundle.putString(ConstantUtil.INTENT_PARAM_ORDER_ID, listData.get(position).getOrderId());
        ARouter.getInstance().build(PathConstant.ORDER_DETAIL_ACTIVITY)
                .with(bundle).navigation();
    }

    /**
     * One listener serves every dialog this presenter opens; it formats the picked day as yyyyMMdd
     * and reports it with the flag of the dialog opened last.
     */
    public DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dateStr;
            Calendar cal = Calendar.getInstance();
            // monthOfYear is zero-based, as Calendar expects, so it is passed unchanged and the
            // formatted MM comes out one higher.
            cal.set(year, monthOfYear, dayOfMonth);
            Date date = cal.getTime();
            dateStr = sdf.format(date);
            getView().selectDateUpdate(dateStr, updateStartDate);
        }
    };
    /**
     * Written by showDateSelectDialog before the dialog shows and read when a day is picked,
     * telling the view whether the start or end date changed.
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
        // An empty dateStr starts the dialog on today; otherwise dateStr must parse as yyyyMMdd.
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
                // A dateStr that fails to parse leaves dialog null, so no dialog is shown.
                e.printStackTrace();
            }
        }
        if (dialog != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                Calendar c = Calendar.getInstance();
                // With no maxDate the upper bound is now, which rules out future days.
                if (StringUtil.notEmpty(maxDate)) {
                    c.setTime(sdf.parse(maxDate));
                    dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
                } else {
                    dialog.getDatePicker().setMaxDate(new Date().getTime());
                }
                // minDate is optional; if maxDate fails to parse, control jumps to the catch,
                // minDate is skipped, and the dialog still shows.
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
            // Empty input fails; otherwise the string must be numeric and exactly 11 characters,
            // so ten digits fail and eleven pass.
            return StringUtil.isNumeric(phone) && phone.length() == 11;
        }
    }

}
