/*
 * Shows store orders with the adapter fixed to the WAIT status, filtered by a date range and a
 * search word, with their total count and amount above. It is the view side of an MVP pair whose
 * presenter comes from the ARouter-injected service. Results arrive through loadList and
 * refreshList, which refill one shared list in place, and through updateOrderSumInfo and
 * systemDateUpdate for the header. Search, a changed date and pull-down call
 * presenter.refreshList, while scrolling to the end calls loadList. An Otto bus message can also
 * ask the presenter to mark an order finished.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.adapter.StoreOrderListAdapter;
import com.torronia.merchantclient.bean.MarkStoreOrderMsg;
import com.torronia.merchantclient.bean.StoreOrderListBean;
import com.torronia.merchantclient.contract.StoreOrderListFragmentContract;
import com.torronia.merchantclient.presenter.StoreOrderListFragmentPresenter;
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
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

/**
 * Reachable through ARouter by PathConstant.STORE_ORDER_WAIT_FRAGMENT. The generic arguments tie
 * it to the store-order contract and presenter.
 */
@Route(path = PathConstant.STORE_ORDER_WAIT_FRAGMENT)
public class WaitOrderListFragment extends BaseMvpFragment<StoreOrderListFragmentContract.View,StoreOrderListFragmentPresenter> implements StoreOrderListFragmentContract.View{

    /**
     * Set by the matching ARouter injector. createPresenter calls into it, so injection must come
     * before presenter creation.
     */
    @Autowired
    StoreOrderListFragmentService service;

    /**
     * These ButterKnife fields are bound from the store-order layout ids and nulled again by
     * unbind.
     */
    @BindView(R.id.fragment_storeOrder_listview)
    AutoLoadRecyclerView mRecyclerView;

    @BindView(R.id.fragment_storeOrder_layout_noRecord)
    LinearLayout layout_noRecord;

    @BindView(R.id.fragment_storeOrder_tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.fragment_storeOrder_tv_money)
    TextView tv_orderMoney;
    @BindView(R.id.fragment_storeOrder_tv_timeStart)
    TextView tv_timeStart;
    @BindView(R.id.fragment_storeOrder_tv_timeEnd)
    TextView tv_timeEnd;
    @BindView(R.id.fragment_storeOrder_et)
    EditText et_search;

    /**
     * The range is kept as raw date strings, empty until systemDateUpdate or a picked date fills
     * them.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Holds the trimmed contents of the search box, returned by getSearchWord.
     */
    private  String inputStr="";
    /**
     * Cleared by the first refreshList; until then onResume does not refetch.
     */
    boolean isFirstLoadData = true;
    /**
     * Set as soon as either date picker is opened, whether or not a date is then chosen. From then
     * on systemDateUpdate no longer replaces the range.
     */
    private boolean hasSelectDate = false;

    /**
     * One instance serves the adapter for its whole life; results are copied into it rather than
     * replacing it.
     */
    private List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> list = new ArrayList<>();

    //日期选择点击事件
    @OnClick({R.id.fragment_storeOrder_layout_timeStart})
    public void timeStartOnClick(View view){
        // The flag is raised before the dialog appears, so later server dates stop changing the
        // range even if no date comes back.
        hasSelectDate = true;
        presenter.showDateSelectDialog(getActivity(),startTime,"",endTime,true);
    }
    @OnClick({R.id.fragment_storeOrder_layout_timeEnd})
    public void timeEndOnClick(View view){
        hasSelectDate = true;
        // Opens the end picker with the current end and the current start in the mirrored slots of
        // the start picker's call.
        presenter.showDateSelectDialog(getActivity(),endTime,startTime,"",false);
    }
    /**
     * 编辑框输入内容改变监听事件
     */
    @OnTextChanged(value = R.id.fragment_storeOrder_et,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void searchInputChanged(Editable editable){
        // Keeps inputStr in step with the box after each edit, trimmed, so " A12 " becomes "A12".
        // The clears in selectDateUpdate also pass through here.
        inputStr = editable.toString().trim();
        Logger.d(inputStr);
    }

    /**
     * 编辑框的搜索监听事件
     */
    @OnEditorAction(value = R.id.fragment_storeOrder_et)
    public boolean searchActionListener(TextView textView, int actionId, KeyEvent keyEvent){
        // Handles only the keyboard's search key. It hides the soft keyboard for the focused
        // window, refreshes, and returns true to consume the action. Other actions return false
        // and keep their default handling.
        if(actionId==EditorInfo.IME_ACTION_SEARCH){
            // 搜索动作
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            refreshData();

            return true;
        }
        return false;
    }

    @Override
    public void startView() {

        // Builds the vertical list with a StoreOrderListAdapter over the shared list fixed to the
        // WAIT status, wraps it in AutoLoadAdapter, wires the listeners, and requests the first
        // data. The presenter must already exist.
        mRecyclerView.setLayoutManager(new CommonLinearLayoutManager(LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(new AutoLoadAdapter<>(getActivity(), new StoreOrderListAdapter(getActivity(),list,R.layout.item_layout_store_order_list,ConstantUtil.STORE_ORDER_STATUS.WAIT)));
        initListener();
        //数据初始化
        presenter.fetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each switch to visible triggers a fetch once the presenter exists. Earlier calls are
        // skipped by the null check.
        if(isVisibleToUser && presenter!=null){
            presenter.fetch();
        }
    }



    @Override
    public int layoutId() {
        return R.layout.fragment_store_order_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the fetch on resume only when the fragment is visible and a refresh result has
        // already arrived.
        if(getUserVisibleHint() && presenter!=null ){
            if(!isFirstLoadData){
                presenter.fetch();
            }
        }
    }





    //region  事件监听
    private void initListener(){
        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Pull-down clears the no-more state and sets loading before the refresh request.
                mRecyclerView.setNoMore(false);
                mRecyclerView.setIsLoading(true);
                presenter.refreshList();
            }
        });
        //上拉加载更多
        mRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int page) {
                // The page number the recycler view supplies is not forwarded.
                presenter.loadList();



            }
        });

        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                // Forwards just the tapped position to the presenter.
                presenter.responseItemClick(position);
            }
        });
    }
    //endregion




    @Override
    public void loadList(List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> list) {
        // Replaces the current items with the received ones instead of appending. A null argument
        // would throw in addAll, and an empty one switches to the empty layout with zero totals.
        this.list.clear();
        this.list.addAll(list);
        if(this.list!=null && this.list.size() > 0){
            showContentView();
        }else{
            showEmptyView();
        }
    }

    //刷新列表
    @Override
    public void refreshList(List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> list) {
        // Behaves like loadList but also clears isFirstLoadData, which enables refetching in
        // onResume.
        this.list.clear();
        this.list.addAll(list);
        isFirstLoadData = false;
        if(this.list!=null && this.list.size() > 0){
            showContentView();
        }else{
            showEmptyView();
        }
    }




    @Override
    public AutoLoadRecyclerView getRyView() {
        return mRecyclerView;
    }

    @Override
    public void showEmptyView(){
        // Hands the empty layout to the recycler view, ends the load and refresh indicators, and
        // resets the header to a count of "0" and a zero amount in pattern "0.00".
        if(mRecyclerView!=null){
            mRecyclerView.setEmptyView(layout_noRecord);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        tv_orderNum.setText("0");
        tv_orderMoney.setText("￥"+ StringUtil.decimalFormat(0.0,"0.00"));
    }
    public void showContentView(){
        // Shows the list, ends both indicators, and hides the empty layout.
        if(mRecyclerView!=null){
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        layout_noRecord.setVisibility(View.GONE);
    }



    //选择日期更新
    @Override
    public void selectDateUpdate(String dateStr, boolean isStartTime) {
        // An empty date is logged and dropped, and this method leaves hasSelectDate alone. A date
        // equal to the current bound does nothing. A new one is stored raw, shown formatted,
        // clears the search and refreshes, so a new end date reloads with the old start and no
        // search word.
        if(StringUtil.empty(dateStr)){
           Logger.e("选择的日期为空："+dateStr);
           return;
        }
        if(isStartTime){
            if(!dateStr.equals(this.startTime)){
                this.startTime = dateStr;
                tv_timeStart.setText(DateUtil.formatStr(dateStr));
                et_search.setText("");
                inputStr = "";
                refreshData();
            }
        }else{
            if(!dateStr.equals(endTime)){
                this.endTime = dateStr;
                tv_timeEnd.setText(DateUtil.formatStr(dateStr));
                et_search.setText("");
                inputStr = "";
                refreshData();

            }
        }
    }
    //总计信息更新
    @Override
    public void updateOrderSumInfo(StoreOrderListBean.DataBean.OrderSumInfoBean orderSumInfo) {
        // A null summary keeps the old header. Otherwise getTotalCount and getTotalCost fill it,
        // with the amount formatted with pattern "0.00" after the ￥ sign.
        if(orderSumInfo==null){
            return;
        }
        tv_orderNum.setText( Integer.toString(orderSumInfo.getTotalCount()));
        tv_orderMoney.setText("￥"+StringUtil.decimalFormat(orderSumInfo.getTotalCost(),"0.00"));
    }

    //系统日期更新
    @Override
    public void systemDateUpdate(StoreOrderListBean.DataBean.DateBean dateBean) {
        if(dateBean==null) return;
        // Takes the server's default range only while no picker has been opened. It updates the
        // stored and displayed dates but does not reload.
        if(!hasSelectDate){
            startTime = dateBean.getStartTime();
            endTime = dateBean.getEndTime();
            tv_timeStart.setText(DateUtil.formatStr(startTime));
            tv_timeEnd.setText(DateUtil.formatStr(endTime));
        }

    }



    /**
     * Common path for search and date changes. Unlike pull-down, it does not set the loading state
     * first.
     */
    private  void refreshData(){
        presenter.refreshList();
    }

    /**
     * These contract getters hand out the raw range strings and the current search word, which are
     * empty until set.
     */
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

    @Override
    protected StoreOrderListFragmentPresenter createPresenter() {
        // Builds the presenter through the injected service, which is still null if the ARouter
        // inject step has not run.
        return service.createPresenter();
    }

    //标记订单为完成状态
    @Subscribe
    public void markOrderFinished(MarkStoreOrderMsg msg){
        // Otto calls this for each posted MarkStoreOrderMsg while the fragment is registered on
        // the bus. A null message is ignored; otherwise its orderId goes to the presenter.
        if(msg!=null){
            presenter.markOrderFinished(msg.orderId);
        }
    }
}
