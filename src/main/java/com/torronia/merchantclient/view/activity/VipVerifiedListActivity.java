/*
 * Shows a searchable, pull-to-refresh, auto-loading list of verified voucher records, with a
 * no-record panel when the list is empty. The presenter, built by the injected service, does the
 * fetching and pushes results back through loadList or refreshList, which replace the shared list
 * that the recycler adapter was given in startView. Search text is captured on every edit but only
 * acted on when the keyboard's search action triggers a refresh. isFirstLoadData keeps onResume
 * from fetching until a first refreshList has arrived.
 */
package com.torronia.merchantclient.view.activity;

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
import com.torronia.merchantclient.adapter.VipVerifyListAdapter;
import com.torronia.merchantclient.bean.VipVoucherVerifiedListBean;
import com.torronia.merchantclient.contract.VipVerifiedListContract;
import com.torronia.merchantclient.presenter.VipVerifiedListPresenter;
import com.torronia.merchantclient.service.VipVerifiedListService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadAdapter;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;
import com.ry.common.utils.recyclerviewUtils.HeaderAndFooter.OnItemClickListener;
import com.ry.common.utils.recyclerviewUtils.LayoutManager.CommonLinearLayoutManager;
import com.ry.common.utils.recyclerviewUtils.PullToLoad.OnLoadListener;
import com.ry.common.utils.recyclerviewUtils.PullToRefresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.VIP_VERIFY_RECORD_ACTIVITY, extras = 2)
public class VipVerifiedListActivity extends BaseMvpActivity<VipVerifiedListContract.View, VipVerifiedListPresenter>
        implements VipVerifiedListContract.View {
    VipVerifiedListService service;
    TextView tv_title;
    AutoLoadRecyclerView mRecyclerView;
    LinearLayout layout_noRecord;
    EditText et_search;

    /**
     * Trimmed text of the search box; it stays empty until the user types, so the first fetch runs
     * with an empty search word.
     */
    private String inputStr = "";
    boolean isFirstLoadData = true;

    private List<VipVoucherVerifiedListBean.VoucherInfo> list = new ArrayList<>();

    public void backOnClick(View v) {
        finish();
    }

    public void searchInputChanged(Editable s) {
        // Trimming means "  12 " is stored as "12", and a whitespace-only entry becomes empty.
        inputStr = s.toString().trim();
        Logger.d(inputStr);
    }

    public boolean searchActionListener(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false for other actions lets the
        // editor handle them normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before refreshing so the results are not covered.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            refreshData();
            return true;
        }
        return false;
    }

    @Override
    public void startView() {
        tv_title.setText(getString(R.string.verifyRecord_title));
        mRecyclerView.setLayoutManager(new CommonLinearLayoutManager(LinearLayoutManager.VERTICAL));
        // The adapter is built around the list field; loadList and refreshList mutate this same
        // object instead of replacing it.
        mRecyclerView.setAdapter(new AutoLoadAdapter<>(this, new VipVerifyListAdapter(this, list, R.layout.item_layout_verified_list)));
        initListener();
        presenter.fetch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before any presenter exists; isFirstLoadData keeps
        // resumes from fetching until refreshList has delivered a first result.
        if (presenter != null && !isFirstLoadData) {
            presenter.fetch();
        }
    }

    private void initListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onStartRefreshing() {
                // A refresh resets the no-more flag so auto-loading can resume after an earlier
                // end of list.
                mRecyclerView.setNoMore(false);
                mRecyclerView.setIsLoading(true);
                presenter.refreshList();
            }
        });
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

    @Override
    public void loadList(List<VipVoucherVerifiedListBean.VoucherInfo> items) {
        // Both loadList and refreshList replace the contents with items, so items must hold every
        // row to show; an empty items shows the no-record panel.
        list.clear();
        list.addAll(items);
        if (list != null && list.size() > 0) {
            showContentView();
        } else {
            showEmptyView();
        }
    }

    @Override
    public void refreshList(List<VipVoucherVerifiedListBean.VoucherInfo> items) {
        list.clear();
        list.addAll(items);
        // Only a refresh clears isFirstLoadData, so onResume starts fetching again once the first
        // refresh result has arrived.
        isFirstLoadData = false;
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
        if (mRecyclerView != null) {
            // Registers the no-record panel as the recycler's empty view and ends both the loading
            // and refreshing states.
            mRecyclerView.setEmptyView(layout_noRecord);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        // Because this is also a contract method, the presenter can call it directly; clearing
        // here drops any rows left from earlier results.
        list.clear();
        layout_noRecord.setVisibility(View.VISIBLE);
    }

    public void showContentView() {
        if (mRecyclerView != null) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.completeLoad();
            mRecyclerView.completeRefresh();
        }
        layout_noRecord.setVisibility(View.GONE);
    }

    @Override
    public int setViewId() {
        return R.layout.activity_vip_verified;
    }

    @Override
    protected VipVerifiedListPresenter createPresenter() {
        return service.createPresenter();
    }

    private void refreshData() {
        // Search reuses the same presenter refresh as pull-to-refresh; the current word is
        // available through getSearchWord.
        presenter.refreshList();
    }

    @Override
    public String getSearchWord() {
        return inputStr;
    }
}
