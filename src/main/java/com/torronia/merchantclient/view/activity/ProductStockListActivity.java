/*
 * Shows a merchant's product stock list with keyword search, a category filter and sorting by sold
 * number or by stock. Each user action updates one of four filter fields (keyword, category,
 * soldNumOrder, stockOrder) and calls startRequest, which hands all four to the presenter. The
 * presenter answers through loadList or loadNoData, which rebuild dataList in place for the
 * adapter and update the count label. startView sets the default sort, wires the list and
 * listeners, sends the first request and only then sets up the category spinner.
 */
package com.torronia.merchantclient.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.adapter.ProductStockListAdapter;
import com.torronia.merchantclient.bean.ProductStockListBean;
import com.torronia.merchantclient.contract.ProductStockContract;
import com.torronia.merchantclient.presenter.ProductStockPresenter;
import com.torronia.merchantclient.service.ProductStockService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;
import com.ry.common.utils.recyclerviewUtils.HeaderAndFooter.OnItemClickListener;
import com.ry.common.utils.recyclerviewUtils.PullToRefresh.OnRefreshListener;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.resource.ConstantUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductStockListActivity extends BaseMvpActivity<ProductStockContract.MVPView,ProductStockPresenter> implements ProductStockContract.MVPView{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.productStock_et_search)
    EditText et_search;
    @BindView(R.id.productStock_tv_count)
    TextView tv_count;
    @BindView(R.id.productStock_tv_category)
    TextView tv_category;
    @BindView(R.id.productStock_spinner)
    Spinner spinner;
    @BindView(R.id.productStock_iv_soldNum)
    ImageView iv_soldNum;
    @BindView(R.id.productStock_iv_stock)
    ImageView iv_stock;
    @BindView(R.id.productStock_rv_products)
    AutoLoadRecyclerView mRecyclerView;
    private ProductStockListAdapter adapter;

    /**
     * Kept in step with the search box by the text watcher in initListener and trimmed; starting
     * empty means the search key is refused until something other than spaces is typed.
     */
    private String keyword = "";
    /**
     * Position of the chosen spinner entry as a string, e.g. the third entry gives "2"; null until
     * the spinner reports a selection.
     */
    private String category;
    /**
     * After a sort click at most one of stockOrder and soldNumOrder holds a direction, because
     * choosing one column sets the other to an empty string. Before any click stockOrder is null
     * and startView sets soldNumOrder to DESC.
     */
    private String stockOrder;
    private String soldNumOrder;
    private String count = "0";

    /**
     * The adapter is built over this same list in initList, so loadList and loadNoData change it
     * in place and then notify the adapter.
     */
    private List<ProductStockListBean.ProductStock> dataList = new ArrayList<>();
    @Autowired
    ProductStockService service;

    @OnClick(R.id.btn_back)
    public void backOnClick(View v){
        finish();
    }

    @OnEditorAction(R.id.productStock_et_search)
    public boolean searchActionListener(TextView v, int actionId, KeyEvent event){
        // Only the search key is handled; returning false for other actions leaves them to the
        // default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // An empty keyword shows a hint instead of requesting, so clearing the box and
            // pressing search does not reload the unfiltered list.
            if (StringUtil.notEmpty(keyword)) {
                startRequest(false);
            } else {
                mToastUtils.showShort(getString(R.string.productStock_input_hint));
            }
            return true;
        }
        return false;
    }
    @OnClick(R.id.productStock_layout_category)
    public void onCategoryLayoutClick(View v){
        // Opens the spinner from the whole row; the choice comes back through onItemSelected in
        // initSpinner, which sends the request.
        spinner.performClick();
    }
    @OnClick(R.id.productStock_layout_soldNum)
    public void onSoldNumLayoutClick(View v){
        // Empty means sold number is not the active column, so it becomes active in descending
        // order and stock sorting is cleared. Otherwise each click flips the direction, e.g. DESC
        // to ASC to DESC, with the arrow icon following.
        if (StringUtil.empty(soldNumOrder)){
            iv_soldNum.setVisibility(View.VISIBLE);
            iv_soldNum.setImageResource(R.drawable.icon_sort_desc);
            iv_stock.setVisibility(View.INVISIBLE);
            soldNumOrder = ConstantUtil.ORDER_STATUS.DESC;
            stockOrder = "";
        } else {
            if (ConstantUtil.ORDER_STATUS.DESC.equals(soldNumOrder)){
                iv_soldNum.setImageResource(R.drawable.icon_sort_asc);
                soldNumOrder = ConstantUtil.ORDER_STATUS.ASC;
            } else {
                iv_soldNum.setImageResource(R.drawable.icon_sort_desc);
                soldNumOrder = ConstantUtil.ORDER_STATUS.DESC;
            }
        }
        startRequest(false);
    }

    @OnClick(R.id.productStock_layout_stock)
    public void onStockLayoutClick(View v){
        // Mirror of onSoldNumLayoutClick for the stock column; activating it clears soldNumOrder
        // and hides the sold number arrow.
        if (StringUtil.empty(stockOrder)){
            iv_stock.setVisibility(View.VISIBLE);
            iv_stock.setImageResource(R.drawable.icon_sort_desc);
            iv_soldNum.setVisibility(View.INVISIBLE);
            stockOrder = ConstantUtil.ORDER_STATUS.DESC;
            soldNumOrder = "";
        } else {
            if (ConstantUtil.ORDER_STATUS.DESC.equals(stockOrder)){
                iv_stock.setImageResource(R.drawable.icon_sort_asc);
                stockOrder = ConstantUtil.ORDER_STATUS.ASC;
            } else {
                iv_stock.setImageResource(R.drawable.icon_sort_desc);
                stockOrder = ConstantUtil.ORDER_STATUS.DESC;
            }
        }
        startRequest(false);
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_product_stock;
    }

    @Override
    protected void startView() {
        presenter.fetch();
        tv_title.setText(getString(R.string.productStock_title));
        // The default sort is set before the first request so that request already carries it.
        soldNumOrder = ConstantUtil.ORDER_STATUS.DESC;
        initList();
        initListener();
        //加载商品数量
        loadProductCount(0);
        //加载商品列表
        startRequest(false);
        // Set up after the first request. Android's Spinner normally reports its initial selection
        // through onItemSelected once laid out, so category becomes "0" and a second request
        // follows.
        initSpinner();
    }

    private void initSpinner() {
        // Read from the same array resource as the adapter, so one spinner position indexes both.
        final String[] categories = getResources().getStringArray(R.array.product_category);

        ArrayAdapter<CharSequence> cateAdapter = ArrayAdapter.createFromResource(this,
                R.array.product_category,
                android.R.layout.simple_spinner_item);
        spinner.setAdapter(cateAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category = String.valueOf(position);
                tv_category.setText(categories[position]);
                startRequest(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ProductStockListAdapter(this, dataList, R.layout.item_product_stock);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected ProductStockPresenter createPresenter() {
        // service must already have been injected by ARouter, or this call fails with a null
        // reference.
        return service.createPresenter();
    }

    /**
     * init listeners of the list and the search box
     */
    private void initListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // Pull to refresh clears the no-more state and marks the list as loading before
                // reloading from the start.
                mRecyclerView.setNoMore(false);
                mRecyclerView.setIsLoading(true);
                startRequest(false);
            }
        });
        mRecyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {

            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box itself rather than s and trims it, so "  tea " becomes "tea" and a
                // box of only spaces leaves keyword empty.
                keyword = et_search.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void startRequest(boolean isLoadMore){
        // Each request sends all four current filters; every call in this class passes false, so
        // each one reloads the list from its start.
        presenter.requestList(keyword,category,soldNumOrder,stockOrder,isLoadMore);
    }

    @Override
    public void loadList(List<ProductStockListBean.ProductStock> datas,boolean isLoadMore) {
        // Both loading states are ended first, whichever kind of request finished, so a null
        // result still stops the loading indicators while leaving list and count unchanged.
        mRecyclerView.completeLoad();
        mRecyclerView.completeRefresh();
        if (datas != null){
            // The count shows the size of this batch, e.g. 25 rows give "25"; the extra item added
            // below is not counted.
            loadProductCount(datas.size());
            if (dataList == null){
                dataList = new ArrayList<>();
            }
            if (!isLoadMore){
                dataList.clear();
                // A fresh load restarts the list with an item built by init(true) at position 0,
                // ahead of the data rows; loadNoData leaves the same item, so the list is never
                // empty after a response.
                dataList.add(new ProductStockListBean.ProductStock().init(true));
            }
            dataList.addAll(datas);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadNoData(boolean isLoadMore) {
        // With no more pages the list is kept and only a toast shows; on a fresh load the count
        // drops to 0 and only the init(true) item remains.
        if (isLoadMore) {
            mToastUtils.showShort(getString(R.string.productStock_has_load_all_data));
        }
        else {
            loadProductCount(0);
            if (dataList == null){
                dataList = new ArrayList<>();
            }
            dataList.clear();
            dataList.add(new ProductStockListBean.ProductStock().init(true));
            adapter.notifyDataSetChanged();
        }
        mRecyclerView.completeLoad();
        mRecyclerView.completeRefresh();
    }


    private void loadProductCount(int productCount) {
        String countText = "";
        // Counts of 1000 or more are capped: 999 shows "999", 1000 shows "999+".
        if (productCount >= 1000)
            countText = "999+";
        else
            countText = String.valueOf(productCount);
        countText = String.format(getString(R.string.productStock_sum), countText);
        SpannableString spanStr = new SpannableString(countText);
        // The colour runs from index 1 to length − 2 (end exclusive), so it covers the number only
        // when the productStock_sum format puts one character before it and two after; for an
        // 8-character result characters 1 through 5 are coloured.
        spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.up_color)), 1, countText.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_count.setText(spanStr);
    }
}
