/*
 * Shows a refreshable, auto-loading list of verify orders between a start and an end date,
 * optionally filtered by a search word, with the order count and total above it. The presenter
 * reads the filter through getStartTime, getEndTime and getSearchWord. It pushes results back
 * through refreshList, loadList, updateOrderSumInfo, systemDateUpdate and selectDateUpdate. The
 * backing list is shared with the adapter and rewritten in place. Views are set by
 * RefundListFragment_ViewBinding and the service by the ARouter injector.
 */
package com.torronia.merchantclient.view.fragment;

import android.content.Context;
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
import com.torronia.merchantclient.adapter.VerifyListAdapter;
import com.torronia.merchantclient.bean.VerifiedListBean;
import com.torronia.merchantclient.contract.VerifiedListFragmentContract;
import com.torronia.merchantclient.presenter.RefundListFragmentPresenter;
import com.torronia.merchantclient.service.VerifiedListFragmentService;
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

/**
 * Registered under PathConstant.REFUND_LIST_FRAGMENT so ARouter can create it by path.
 */
@Route(path = PathConstant.REFUND_LIST_FRAGMENT)
public class RefundListFragment extends BaseMvpFragment<VerifiedListFragmentContract.View, RefundListFragmentPresenter> implements VerifiedListFragmentContract.View {

    /**
     * Package-private so RefundListFragment_ViewBinding can assign it; it is null again after
     * unbind().
     */
    AutoLoadRecyclerView mRecyclerView;

    LinearLayout layout_noRecord;

    TextView tv_orderNum;//订单数量

    TextView tv_orderMoney;//订单总额

    TextView tv_timeStart;//开始时间

    TextView tv_timeEnd;//结束时间

    EditText et_search;//输入搜索的单号


    VerifiedListFragmentService service;

    /**
     * Stays empty until systemDateUpdate or selectDateUpdate sets it, and is shown through
     * DateUtil.formatStr.
     */
    private String startTime = "";//获取订单的起始时间
    private String endTime = "";//获取订单的结束时间
    private String inputStr = "";//搜索的内容

    /**
     * Cleared only by refreshList; until then onResume does not fetch.
     */
    boolean isFirstLoadData = true;
    /**
     * Set by the first non-empty date choice; from then on systemDateUpdate no longer overwrites
     * the dates.
     */
    private boolean hasSelectDate = false;

    /**
     * The same instance is handed to VerifyListAdapter in startView, so it is refilled with clear
     * and addAll and never reassigned.
     */
    private List<VerifiedListBean.DataBean.VerifyOrderBean> list = new ArrayList<>();


    public void timeStartOnClick(View v) {
        presenter.showDateSelectDialog(getActivity(), startTime, "", endTime, true);
    }

    /**
     * Same call as timeStartOnClick, but with the end and start dates in the first and third
     * positions, the empty string in the fourth and false instead of true.
     */
    public void timeEndOnClick(View v) {
        presenter.showDateSelectDialog(getActivity(), endTime, startTime, "", false);
    }


    /**
     * Only records the trimmed text; no search runs until the keyboard's search action or a date
     * change calls refreshData.
     */
    public void searchInputChanged(Editable editable) {
        inputStr = editable.toString().trim();
        Logger.d(inputStr);
    }

    public boolean searchActionListener(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed, and the keyboard is hidden before the refresh.
        // Returning false for other actions leaves them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            refreshData();
            return true;
        }
        return false;
    }

    @Override
    public void startView() {
        mRecyclerView.setLayoutManager(new CommonLinearLayoutManager(LinearLayout.VERTICAL));
        // VerifyListAdapter draws the rows from list, wrapped in AutoLoadAdapter for the
        // auto-loading recycler view.
        mRecyclerView.setAdapter(new AutoLoadAdapter<VerifiedListBean.DataBean.VerifyOrderBean>(
                getActivity(),
                new VerifyListAdapter(getActivity(), list, R.layout.item_layout_verified_list)));
        initListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips the fetch when the hint arrives before a presenter exists.
        if (isVisibleToUser && presenter != null) {
            presenter.fetch();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            // Refetches on resume only while visible, and only after refreshList has delivered a
            // first result.
            if (presenter != null && !isFirstLoadData) {
                presenter.fetch();
            }
        }
    }

    private void initListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Clears the no-more flag and marks loading before asking the presenter, so paging
                // can resume after a full reload.
                mRecyclerView.setNoMore(false);
                mRecyclerView.setIsLoading(true);
                presenter.refreshList();
            }
        });
        mRecyclerView.setOnLoadListener(new OnLoadListener() {

            @Override
            public void onStartLoading(int page) {
                // The page number is not passed on to the presenter.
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

    @Override
    public void loadList(List<VerifiedListBean.DataBean.VerifyOrderBean> newlist) {
        list.clear();
        list.addAll(newlist);
        if (list != null && list.size() > 0) {
            showContentView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void refreshList(List<VerifiedListBean.DataBean.VerifyOrderBean> newlist) {
        list.clear();
        list.addAll(newlist);
        isFirstLoadData = false;//第一次加载数据置为false
        if (list != null && list.size() > 0) {
            showContentView();
        } else {
            showEmptyView();
        }
    }


    @Override
    public AutoLoadRecyclerView getRyView() {
        return mRecyclerView;
    }

    @Override
    public void showEmptyView() {
        // Besides showing the empty layout and ending any load or refresh, this resets the count
        // to 0 and the total to a zero amount with two decimals.
        if (mRecyclerView != null) {
            mRecyclerView.setEmptyView(layout_noRecord);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        tv_orderNum.setText("0");
        tv_orderMoney.setText("￥" + StringUtil.decimalFormat(0.0, "0.00"));
    }

    /**
     * Ends any pending load or refresh and hides the empty layout; the count and total are left
     * for updateOrderSumInfo.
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
    protected RefundListFragmentPresenter createPresenter() {
        return new RefundListFragmentPresenter();
    }

    @Override
    public void selectDateUpdate(String newDate, boolean isStart) {
        // An empty date is logged and ignored without marking a choice. Any other date sets
        // hasSelectDate, even when it equals the current one. Only a changed date is stored,
        // shown, clears the search and refreshes. For example, picking the current start date
        // again changes nothing on screen but still stops later systemDateUpdate calls.
        if (StringUtil.empty(newDate)) {
            Logger.e("选择的日期为空：" + newDate);
            return;
        }
        hasSelectDate = true;
        //时间相同不做操作
        if (isStart) {//开始时间时更改了日期
            if (newDate.equals(startTime)) {
                return;
            } else {
                startTime = newDate;
                tv_timeStart.setText(DateUtil.formatStr(newDate));
                // Clearing the box also fires the text watcher, and inputStr is reset directly as
                // well, so refreshData sees an empty search word.
                et_search.setText("");
                inputStr = "";
                refreshData();

            }
        } else {//结束时间更改了日期
            if (newDate.equals(endTime)) {
                return;
            } else {
                endTime = newDate;
                tv_timeEnd.setText(DateUtil.formatStr(newDate));
                et_search.setText("");
                inputStr = "";
                refreshData();
            }
        }

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_verified;
    }

    //更新订单数量和订单总价
    @Override
    public void updateOrderSumInfo(VerifiedListBean.DataBean.OrderSumInfoBean info) {
        // A null summary leaves the previous count and total on screen.
        if (info == null) {
            return;
        }
        tv_orderNum.setText(Integer.toString(info.getTotalNum()));
        tv_orderMoney.setText("￥" + StringUtil.decimalFormat(info.getTotalCost(), "0.00"));
    }

    //更新开始 结束时间
    @Override
    public void systemDateUpdate(VerifiedListBean.DataBean.DateStrBean systemDate) {
        // Presenter-supplied dates apply only before any user choice and are ignored afterwards.
        if (systemDate != null && !hasSelectDate) {
            startTime = systemDate.getStartTime();
            endTime = systemDate.getEndTime();
            tv_timeStart.setText(DateUtil.formatStr(startTime));
            tv_timeEnd.setText(DateUtil.formatStr(endTime));
        }

    }

    /**
     * The presenter reads the filter values back through the getters below.
     */
    private void refreshData() {
        presenter.refreshList();
    }

    @Override
    public String getStartTime() {
        return startTime;
    }

    @Override
    public String getEndTime() {
        return endTime;
    }

    @Override
    public String getSearchWord() {
        return inputStr;
    }

}
