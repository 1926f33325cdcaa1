/*
 * Shows a list of store orders of the FINISHED status, with an order count and money total,
 * filtered by a start date, an end date and a search word. Taps on the date fields, the search
 * key, pull-to-refresh, scrolling and item taps are all forwarded to the presenter. Results arrive
 * through the contract methods loadList, refreshList, updateOrderSumInfo, systemDateUpdate and
 * selectDateUpdate, and the filters are read back through getStartTime, getEndTime and
 * getSearchWord. The list field is the same object given to the adapter in startView, so the
 * callbacks change the shown rows in place.
 */
package com.torronia.merchantclient.view.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.adapter.StoreOrderListAdapter;
import com.torronia.merchantclient.bean.StoreOrderListBean;
import com.torronia.merchantclient.contract.StoreOrderListFragmentContract;
import com.torronia.merchantclient.presenter.StoreOrderFinishedFragmentPresenter;
import com.torronia.merchantclient.service.StoreOrderListFragmentService;
import com.ry.common.utils.base.BaseMvpFragment;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadAdapter;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;
import com.ry.common.utils.recyclerviewUtils.HeaderAndFooter.OnItemClickListener;
import com.ry.common.utils.recyclerviewUtils.LayoutManager.CommonLinearLayoutManager;
import com.ry.common.utils.recyclerviewUtils.PullToLoad.OnLoadListener;
import com.ry.common.utils.recyclerviewUtils.PullToRefresh.OnRefreshListener;
import com.ry.common.utils.tools.DateUtil;
import com.ry.common.utils.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

@Route(path = PathConstant.STORE_ORDER_FINISHED_FRAGMENT)
public class FinishedOrderListFragment extends BaseMvpFragment<StoreOrderListFragmentContract.View, StoreOrderFinishedFragmentPresenter>
        implements StoreOrderListFragmentContract.View {
    /**
     * Filled by the ARouter injector in this package, not by this class.
     */
    StoreOrderListFragmentService service;
    AutoLoadRecyclerView mRecyclerView;
    LinearLayout layout_noRecord;
    TextView tv_orderNum;
    TextView tv_orderMoney;
    TextView tv_timeStart;
    TextView tv_timeEnd;
    EditText et_search;

    /**
     * Filter values; empty until systemDateUpdate or selectDateUpdate supplies a date or the user
     * types.
     */
    private String startTime = "";
    private String endTime = "";
    private String inputStr = "";
    /**
     * Stays true until the first refreshList result, which keeps onResume from fetching before the
     * first load.
     */
    boolean isFirstLoadData = true;
    /**
     * Once true, dates sent by systemDateUpdate are ignored; set on opening either date dialog,
     * even if no date is then chosen.
     */
    private boolean hasSelectDate = false;
    /**
     * Shared with StoreOrderListAdapter; replace its contents, never the reference, or the adapter
     * keeps showing the old rows.
     */
    private List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> list = new ArrayList<>();

    @Override
    public int layoutId() {
        return R.layout.fragment_store_order_list;
    }

    /**
     * The current end is passed as the start dialog's bound, and the empty string fills the other
     * bound slot.
     */
    public void timeStartOnClick(View view) {
        hasSelectDate = true;
        presenter.showDateSelectDialog(getActivity(), startTime, "", endTime, true);
    }

    /**
     * Mirrors timeStartOnClick: the current start is passed as the bound, in the slot where the
     * start dialog passes the empty string.
     */
    public void timeEndOnClick(View view) {
        hasSelectDate = true;
        presenter.showDateSelectDialog(getActivity(), endTime, startTime, "", false);
    }

    /**
     * Only records the trimmed text; no request is made until the search key or a date change
     * triggers a refresh.
     */
    public void searchInputChanged(Editable s) {
        inputStr = s.toString().trim();
        Logger.d(inputStr);
    }

    /**
     * Returns true only for the search action, so other editor actions keep their default
     * handling; the keyboard is hidden before the refresh.
     */
    public boolean searchActionListener(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            refreshData();
            handled = true;
        }
        return handled;
    }

    @Override
    public void startView() {
        // The adapter is built over the shared list and given the FINISHED status, and the
        // listeners are attached only after the adapter is set.
        mRecyclerView.setLayoutManager(new CommonLinearLayoutManager(LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(new AutoLoadAdapter<>(getActivity(), new StoreOrderListAdapter(getActivity(), list, R.layout.item_layout_store_order_finished_list, ConstantUtil.STORE_ORDER_STATUS.FINISHED)));
        initListener();
    }

    /**
     * The hint can change before the presenter exists, hence the null check; each time the page
     * becomes visible it fetches again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.fetch();
        }
    }

    /**
     * Refetches on resume only once a first refreshList has arrived, so the first load is left to
     * setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && presenter != null && !isFirstLoadData) {
            presenter.fetch();
        }
    }

    private void initListener() {
        // A pull clears the no-more flag and marks the view loading before asking for the first
        // page again, so paging can resume after a previous end.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                mRecyclerView.setNoMore(false);
                mRecyclerView.setIsLoading(true);
                presenter.refreshList();
            }
        });
        // The page number given by the view is not used; the presenter decides which page to load.
        mRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int page) {
                presenter.loadList();
            }
        });
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                presenter.responseItemClick(position);
            }
        });
    }

    /**
     * Replaces the whole content instead of appending, so the list given must already hold every
     * row to show.
     */
    @Override
    public void loadList(List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> list) {
        this.list.clear();
        this.list.addAll(list);
        if (this.list != null && this.list.size() > 0) {
            showContentView();
        } else {
            showEmptyView();
        }
    }

    /**
     * Same replacement as loadList, and also clears isFirstLoadData so onResume may refetch
     * afterwards.
     */
    @Override
    public void refreshList(List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> list) {
        this.list.clear();
        this.list.addAll(list);
        isFirstLoadData = false;
        if (this.list != null && this.list.size() > 0) {
            showContentView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public AutoLoadRecyclerView getRyView() {
        return mRecyclerView;
    }

    /**
     * Ends any running load or refresh, points the view at the no-record layout and zeroes the
     * totals to 0 and ￥0.00.
     */
    @Override
    public void showEmptyView() {
        if (mRecyclerView != null) {
            mRecyclerView.setEmptyView(layout_noRecord);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        tv_orderNum.setText("0");
        tv_orderMoney.setText("￥" + StringUtil.decimalFormat(0.0, "0.00"));
    }

    /**
     * Ends the load and refresh spinners and hides the no-record layout.
     */
    public void showContentView() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        layout_noRecord.setVisibility(View.GONE);
    }

    @Override
    protected StoreOrderFinishedFragmentPresenter createPresenter() {
        return new StoreOrderFinishedFragmentPresenter();
    }

    /**
     * An empty date is only logged. A date equal to the current one does nothing; a new one
     * updates the label, clears the search box and the search word, then refreshes, so a search
     * never carries over to a new date range.
     */
    @Override
    public void selectDateUpdate(String dateStr, boolean isStartDate) {
        if (!StringUtil.empty(dateStr)) {
            if (isStartDate) {
                if (!dateStr.equals(startTime)) {
                    startTime = dateStr;
                    tv_timeStart.setText(DateUtil.formatStr(dateStr));
                    et_search.setText("");
                    inputStr = "";
                    refreshData();
                }
            } else {
                if (!dateStr.equals(endTime)) {
                    endTime = dateStr;
                    tv_timeEnd.setText(DateUtil.formatStr(dateStr));
                    et_search.setText("");
                    inputStr = "";
                    refreshData();
                }
            }
        } else {
            Logger.e("选择的日期为空：" + dateStr);
        }
    }

    /**
     * Money uses the pattern 0.00, so a total cost of 12.5 reads ￥12.50.
     */
    @Override
    public void updateOrderSumInfo(StoreOrderListBean.DataBean.OrderSumInfoBean sumInfoBean) {
        tv_orderNum.setText(Integer.toString(sumInfoBean.getTotalCount()));
        tv_orderMoney.setText("￥" + StringUtil.decimalFormat(sumInfoBean.getTotalCost(), "0.00"));
    }

    /**
     * Takes the range sent with the data only while the user has not opened a date dialog, so a
     * chosen range is not overwritten.
     */
    @Override
    public void systemDateUpdate(StoreOrderListBean.DataBean.DateBean dateBean) {
        if (dateBean != null && !hasSelectDate) {
            startTime = dateBean.getStartTime();
            endTime = dateBean.getEndTime();
            tv_timeStart.setText(DateUtil.formatStr(startTime));
            tv_timeEnd.setText(DateUtil.formatStr(endTime));
        }
    }

    /**
     * Both the search key and a date change go through here to the presenter's refresh.
     */
    private void refreshData() {
        presenter.refreshList();
    }

    /**
     * Read through the contract to build the query; the value is the raw date string, not the
     * formatted label.
     */
    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    /**
     * Trimmed text from the last edit, or empty after a date change.
     */
    @Override
    public String getSearchWord() {
        return inputStr;
    }
}
