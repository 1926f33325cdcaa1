/*
 * Shows store orders in three swipeable pages (waiting, finished, cancelled), each a Fragment
 * looked up by an ARouter path, under a tab strip of titles and underlines. Tab clicks and page
 * swipes both end in tabChanged, which recolours the titles, shows one underline and moves the
 * pager. beforeSelectedTabIndex breaks the loop in which setCurrentItem fires onPageSelected and
 * that calls tabChanged again. The tab index constants are also page positions, so they must match
 * the order in which initFragments adds the fragments.
 */
package com.torronia.merchantclient.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.contract.StoreOrderManagerContract;
import com.torronia.merchantclient.presenter.StoreOrderManagePresenter;
import com.torronia.merchantclient.service.StoreOrderManageService;
import com.ry.common.utils.adapter.FragmentAdapter;
import com.ry.common.utils.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

/**
 * Registered as the ARouter destination for PathConstant.STORE_ORDER_MANAGE_ACTIVTY.
 */
@Route(path = PathConstant.STORE_ORDER_MANAGE_ACTIVTY, extras = 2)
public class StoreOrderManageActivity extends BaseMvpActivity<StoreOrderManagerContract.View, StoreOrderManagePresenter> implements StoreOrderManagerContract.View{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.storeOrderManage_tv_wait)
    TextView tv_tabWaitTitle;
    @BindView(R.id.storeOrderManage_v_wait)
    View v_tabWaitLine;
    @BindView(R.id.storeOrderManage_tv_finished)
    TextView tv_tabFinishedTitle;
    @BindView(R.id.storeOrderManage_v_finished)
    View v_tabFinishedLine;
    @BindView(R.id.storeOrderManage_tv_cancel)
    TextView tv_tabCancelTitle;
    @BindView(R.id.storeOrderManage_v_cancel)
    View v_tabCancelLine;
    @BindView(R.id.storeOrderManage_viewPager)
    ViewPager viewPager;

    /**
     * Page list given to the pager adapter; its order, set in initFragments, must match TAB_WAIT,
     * TAB_FINISHED and TAB_CANCEL.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Autowired
    StoreOrderManageService service;

    private final static int TAB_WAIT = 0;
    private final static int TAB_FINISHED = 1;
    private final static int TAB_CANCEL = 2;
    /**
     * Starts at TAB_WAIT, so the initial setCurrentItem(TAB_WAIT) and any tabChanged(TAB_WAIT) at
     * startup return early, and the first tab's look comes from the layout.
     */
    private int beforeSelectedTabIndex = TAB_WAIT;

    @OnClick(R.id.btn_back)
    public void backOnClick(View v){
        finish();
    }
    @OnClick(R.id.storeOrderManage_layout_wait)
    public void tabWaitOnClick(View view) {
        tabChanged(TAB_WAIT);
    }
    @OnClick(R.id.storeOrderManage_layout_finished)
    public void tabFinishedOnClick(View view) {
        tabChanged(TAB_FINISHED);
    }
    @OnClick(R.id.storeOrderManage_layout_cancel)
    public void tabCancelOnClick(View view) {
        tabChanged(TAB_CANCEL);
    }

    @Override
    protected StoreOrderManagePresenter createPresenter() {
        return service.createPresenter();
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_store_order_manage;
    }

    @Override
    protected void startView() {
        presenter.fetch();

        tv_title.setText(getString(R.string.storeOrderManage_title));

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragments(), null);
        // A limit of 3 keeps all three pages alive, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(fragmentAdapter);
        // Swipes reach tabChanged through onPageSelected, the same path as tab clicks, so the
        // strip follows the pager either way.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                Logger.d("pageIndex=" + position);
                tabChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(TAB_WAIT);
    }


    /**
     * Each call appends to the field list, so a second call would give six pages when all three
     * paths resolve. A path that yields no Fragment is left out and later pages move down one
     * position, e.g. without the finished page the cancel page sits at position 1.
     */
    public List<Fragment> initFragments() {
        Fragment fragment_wait = getFragmentByPath(PathConstant.STORE_ORDER_WAIT_FRAGMENT);
        if (fragment_wait != null)
            fragments.add(fragment_wait);
        Fragment fragment_finish = getFragmentByPath(PathConstant.STORE_ORDER_FINISHED_FRAGMENT);
        if (fragment_finish != null)
            fragments.add(fragment_finish);
        Fragment fragment_cancel = getFragmentByPath(PathConstant.STORE_ORDER_CANCEL_FRAGMENT);
        if (fragment_cancel != null)
            fragments.add(fragment_cancel);
        return fragments;
    }

    private Fragment getFragmentByPath(String path){
        Fragment fragment = null;
        // The router returns whatever the path resolves to; anything that is not a Fragment,
        // including null, gives null.
        Object obj = ARouter.getInstance().build(path).navigation();
        if (obj instanceof Fragment)
            fragment = (Fragment)obj;
        return fragment;
    }

    @Override
    public void tabChanged(int selectedTabIndex) {
        // Guard against re-entry: setCurrentItem below fires onPageSelected, which calls
        // tabChanged again with the same index and stops here. beforeSelectedTabIndex is updated
        // before setCurrentItem, or that second call would repeat the work.
        if (selectedTabIndex == beforeSelectedTabIndex){
            return;
        }
        beforeSelectedTabIndex = selectedTabIndex;
        // Each branch colours one title as checked, shows its underline and hides the other two.
        // An index outside 0 to 2 is still stored but changes nothing on screen.
        if (selectedTabIndex == TAB_WAIT){
            tv_tabWaitTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_checked));
            v_tabWaitLine.setVisibility(View.VISIBLE);
            //已完成
            tv_tabFinishedTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabFinishedLine.setVisibility(View.INVISIBLE);
            //已取消
            tv_tabCancelTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabCancelLine.setVisibility(View.INVISIBLE);
            viewPager.setCurrentItem(TAB_WAIT);
        } else if (selectedTabIndex == TAB_FINISHED) {
            tv_tabWaitTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabWaitLine.setVisibility(View.INVISIBLE);
            //已完成
            tv_tabFinishedTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_checked));
            v_tabFinishedLine.setVisibility(View.VISIBLE);
            //已取消
            tv_tabCancelTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabCancelLine.setVisibility(View.INVISIBLE);
            viewPager.setCurrentItem(TAB_FINISHED);
        } else if (selectedTabIndex == TAB_CANCEL) {
            tv_tabWaitTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabWaitLine.setVisibility(View.INVISIBLE);
            //已完成
            tv_tabFinishedTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabFinishedLine.setVisibility(View.INVISIBLE);
            //已取消
            tv_tabCancelTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_checked));
            v_tabCancelLine.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(TAB_CANCEL);
        }
    }
}
