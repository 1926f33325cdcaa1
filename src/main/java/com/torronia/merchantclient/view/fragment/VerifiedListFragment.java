/*
 * Shows a paged list of orders filtered by a date range and a search word, with the total count
 * and amount above it, as the view side of an MVP pair. The presenter comes from the
 * ARouter-injected service. The range and the search word are exposed through the contract
 * getters, and results come back through loadList, refreshList, updateOrderSumInfo and
 * systemDateUpdate. Picking a date, pressing search on the keyboard and pulling down all end in
 * presenter.refreshList, while scrolling to the end calls presenter.loadList. Results are copied
 * into one list instance, so the adapter built in startView keeps the same list object.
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
import com.torronia.merchantclient.adapter.VerifyListAdapter;
import com.torronia.merchantclient.bean.VerifiedListBean;
import com.torronia.merchantclient.contract.VerifiedListFragmentContract;
import com.torronia.merchantclient.presenter.VerifiedListFragmentPresenter;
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

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

/**
 * Registered with ARouter under PathConstant.VERIFIED_LIST_FRAGMENT so it can be obtained by path.
 * Implementing the contract view lets the presenter drive it.
 */
@Route(path = PathConstant.VERIFIED_LIST_FRAGMENT)
public class VerifiedListFragment extends BaseMvpFragment<VerifiedListFragmentContract.View,VerifiedListFragmentPresenter> implements VerifiedListFragmentContract.View{
    /**
     * The matching ARouter inject step fills this, not this class. createPresenter dereferences
     * it, so injection must run first.
     */
    @Autowired
    VerifiedListFragmentService service;

    /**
     * These view fields are assigned by the ButterKnife binding from the layout ids, and they are
     * null before binding and after unbind.
     */
    @BindView(R.id.fragmentVerified_listview)
    AutoLoadRecyclerView mRecyclerView;

    /**
     * showEmptyView hands this layout to the recycler view as its empty view, and showContentView
     * hides it.
     */
    @BindView(R.id.fragmentVerified_layout_noRecord)
    LinearLayout layout_noRecord;

    @BindView(R.id.fragmentVerified_tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.fragmentVerified_tv_money)
    TextView tv_orderMoney;
    @BindView(R.id.fragmentVerified_tv_timeStart)
    TextView tv_timeStart;
    @BindView(R.id.fragmentVerified_tv_timeEnd)
    TextView tv_timeEnd;
    @BindView(R.id.inputVerify_et)
    EditText et_search;

    /**
     * The range bounds are kept as raw date strings. They stay empty until systemDateUpdate or a
     * picked date sets them, and they are shown only after DateUtil.formatStr.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Holds the trimmed search text, which searchInputChanged keeps in step with the box and
     * getSearchWord returns.
     */
    private  String inputStr="";
    /**
     * Stays true until the first refreshList result arrives. Until then onResume skips its own
     * fetch, so startView's initial fetch is not repeated.
     */
    boolean isFirstLoadData = true;
    /**
     * Set once a date is picked; from then on systemDateUpdate leaves the range alone.
     */
    private boolean hasSelectDate = false;

    /**
     * Backs the adapter. loadList and refreshList clear and refill this same instance instead of
     * reassigning the field.
     */
    private List<VerifiedListBean.DataBean.VerifyOrderBean> list = new ArrayList<>();

    //日期选择点击事件
    @OnClick({R.id.fragmentVerified_layout_timeStart})
    public void timeStartOnClick(View view){
        // Opens the start-date picker with the current start and the current end. The end picker
        // passes startTime in the mirrored slot.
        presenter.showDateSelectDialog(getActivity(),startTime,"",endTime,true);
    }
    @OnClick({R.id.fragmentVerified_layout_timeEnd})
    public void timeEndOnClick(View view){
        presenter.showDateSelectDialog(getActivity(),endTime,startTime,"",false);
    }
    /**
     * 编辑框输入内容改变监听事件
     */
    @OnTextChanged(value = R.id.inputVerify_et,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void searchInputChanged(Editable editable){
        // Runs after every edit, including the programmatic clear in selectDateUpdate, so inputStr
        // follows the trimmed box text. For example, "  123 " is stored as "123".
        inputStr = editable.toString().trim();
        Logger.d(inputStr);
    }

    /**
     * 编辑框的搜索监听事件
     */
    @OnEditorAction(value = R.id.inputVerify_et)
    public boolean searchActionListener(TextView textView, int actionId, KeyEvent keyEvent){
        // Only the keyboard's search action triggers a refresh, after the soft keyboard is hidden.
        // Returning true consumes that action, while any other action returns false so the
        // editor's default handling still runs.
        if(actionId==EditorInfo.IME_ACTION_SEARCH){
            // 搜索动作
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            refreshData();

            return true;
        }
        return false;
    }

    /**
     * Sets up a vertical list whose VerifyListAdapter over the shared list is wrapped in
     * AutoLoadAdapter, wires the listeners, then asks for the first data. presenter.fetch here
     * needs the presenter to exist already.
     */
    @Override
    public void startView() {

        mRecyclerView.setLayoutManager(new CommonLinearLayoutManager(LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(new AutoLoadAdapter<>(getActivity(), new VerifyListAdapter(getActivity(),list,R.layout.item_layout_verified_list)));
        initListener();
        //数据初始化
        presenter.fetch();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refetches each time the fragment becomes visible. The null check skips calls that arrive
        // before the presenter is created.
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && presenter!=null){
            presenter.fetch();
        }
    }

    @Override
    protected VerifiedListFragmentPresenter createPresenter() {
        // Delegates presenter construction to the injected service.
        return service.createPresenter();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_verified;
    }

    @Override
    public void onResume() {
        // Refetches on resume only while the fragment is visible and after the first refreshList,
        // so coming back to the screen updates the data without repeating the startup fetch.
        super.onResume();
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
                // Pull-down clears the no-more flag and sets the loading state before asking the
                // presenter to refresh.
                mRecyclerView.setNoMore(false);
                mRecyclerView.setIsLoading(true);
                presenter.refreshList();
            }
        });
        //上拉加载更多
        mRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onStartLoading(int page) {
                // The page argument is not passed on; presenter.loadList is called without it.
                presenter.loadList();



            }
        });

        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

                // Only the tapped position reaches the presenter.
                presenter.responseItemClick(position);
            }
        });
    }
    //endregion




    @Override
    public void loadList(List<VerifiedListBean.DataBean.VerifyOrderBean> list) {
        // Replaces the whole list with the received items rather than appending them. The size
        // then picks the content or the empty state, and an empty result also zeroes the totals.
        // The argument must not be null, since addAll would throw.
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
    public void refreshList(List<VerifiedListBean.DataBean.VerifyOrderBean> list) {
        // Performs the same replacement as loadList, but also clears isFirstLoadData, which lets
        // later onResume calls refetch.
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
        // Besides showing the empty layout, this ends any pending load and refresh indicators. It
        // resets the header to a count of "0" and a zero amount formatted with pattern "0.00"
        // after the ￥ sign.
        if(mRecyclerView!=null){
            mRecyclerView.setEmptyView(layout_noRecord);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        tv_orderNum.setText("0");
        tv_orderMoney.setText("￥"+ StringUtil.decimalFormat(0.0,"0.00"));
    }
    /**
     * Makes the list visible, ends the load and refresh indicators, and hides the empty layout.
     */
    public void showContentView(){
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
        // An empty date is logged and dropped. Any non-empty date marks the range as user-chosen,
        // even one equal to the current value, so later systemDateUpdate calls stop overwriting
        // it. Only a changed value clears the search and refreshes, so picking the same start date
        // twice refreshes once.
        if(StringUtil.empty(dateStr)){
           Logger.e("选择的日期为空："+dateStr);
           return;
        }
        hasSelectDate = true;
        if(isStartTime){
            if(!dateStr.equals(this.startTime)){
                this.startTime = dateStr;
                tv_timeStart.setText(DateUtil.formatStr(dateStr));
                // Clearing the box also fires searchInputChanged, so after this getSearchWord
                // reports an empty word and only the dates narrow the refresh.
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
    public void updateOrderSumInfo(VerifiedListBean.DataBean.OrderSumInfoBean orderSumInfo) {
        // A null summary leaves the previous totals on screen. Otherwise the count and cost are
        // shown, with the cost formatted with pattern "0.00" after the ￥ sign.
        if(orderSumInfo==null){
            return;
        }
        tv_orderNum.setText( Integer.toString(orderSumInfo.getTotalNum()));
        tv_orderMoney.setText("￥"+StringUtil.decimalFormat(orderSumInfo.getTotalCost(),"0.00"));
    }

    //系统日期更新
    @Override
    public void systemDateUpdate(VerifiedListBean.DataBean.DateStrBean dateBean) {
        // Applies the server's default range only until a date has been picked. It stores the raw
        // strings, displays the formatted ones, and starts no refresh.
        if(dateBean==null) return;
        if(!hasSelectDate){
            startTime = dateBean.getStartTime();
            endTime = dateBean.getEndTime();
            tv_timeStart.setText(DateUtil.formatStr(startTime));
            tv_timeEnd.setText(DateUtil.formatStr(endTime));
        }

    }



    /**
     * Shared path for search and date changes. Pull-down does its own loading setup before making
     * the same presenter call.
     */
    private  void refreshData(){
        presenter.refreshList();
    }

    /**
     * These contract getters return the raw range strings and the search word, which may be empty
     * before any date or text arrives.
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
}
