/*
 * Shows a screen with two swipeable pages, verified records and refund records, each a fragment
 * obtained from ARouter by path, with a tab header kept in step with the pager. Tab clicks and
 * page swipes both lead into tabChanged, which restyles the two tab titles and underlines and
 * moves the pager. beforeSelectedTabIndex is the shared state that stops repeated work.
 * createPresenter needs the injected service field, and startView uses the presenter it builds.
 */
package com.torronia.merchantclient.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.contract.VerifyRecordContract;
import com.torronia.merchantclient.presenter.VerifyRecordPresenter;
import com.torronia.merchantclient.service.VerifyRecordService;
import com.ry.common.utils.adapter.FragmentAdapter;
import com.ry.common.utils.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.VERIFY_RECORD_ACTIVITY, extras = 2)
public class VerifyRecordActivity extends BaseMvpActivity<VerifyRecordContract.View, VerifyRecordPresenter> implements VerifyRecordContract.View {
    VerifyRecordService service;

    TextView tv_title;
    TextView tv_tabVerifiedTitle;
    View v_tabVerifiedLine;
    TextView tv_tabRefundTitle;
    View v_tabRefundLine;
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab identifiers are not page indexes: TAB_VERIFIED maps to page 0 and TAB_REFUND to page 1,
     * and tabChanged and onPageSelected translate between them.
     */
    private static final int TAB_VERIFIED = 10;
    private static final int TAB_REFUND = 11;
    /**
     * 之前选中Tag
     */
    private int beforeSelectedTabIndex = TAB_VERIFIED;

    public void backOnClick(View v) {
        finish();
    }

    public void tabVerifiedOnClick(View v) {
        tabChanged(TAB_VERIFIED);
    }

    public void tabRefundOnClick(View v) {
        tabChanged(TAB_REFUND);
    }

    @Override
    protected VerifyRecordPresenter createPresenter() {
        // Presenter creation is delegated to the injected service; if injection has not run,
        // service is null and this throws a NullPointerException.
        return service.createPresenter();
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_verify_record;
    }


    @Override
    protected void startView() {
        presenter.fetch();
        tv_title.setText(getString(R.string.verifyRecord_title));
        // The fragment list is built here, and each call to initFragments appends to the same
        // fragments field, so it is meant to run once per screen.
        PagerAdapter pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragments(), null);
        // Keeps one page on each side alive, so with two pages both fragments stay created while
        // swiping.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.d("pageIndex=" + position);
                // Position 0 is the verified page; any other position is treated as refund.
                // Example: swiping to page 1 calls tabChanged(11), which restyles the tabs and
                // then sets the pager to page 1, the page already shown.
                int tabIndex = position == 0 ? TAB_VERIFIED : TAB_REFUND;
                tabChanged(tabIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the verified page, matching the initial TAB_VERIFIED value of
        // beforeSelectedTabIndex.
        viewPager.setCurrentItem(0);
    }

    /**
     * Asks ARouter for each list fragment in a fixed order, verified then refund, and skips any
     * path that does not resolve to a Fragment. If the verified one is missing, the refund
     * fragment becomes page 0 while the tabs still map page 0 to verified.
     */
    public List<Fragment> initFragments() {
        Fragment verifiedListFragment = getFragmentByPath(PathConstant.VERIFIED_LIST_FRAGMENT);
        if (verifiedListFragment != null) {
            fragments.add(verifiedListFragment);
        }
        Fragment refundListFragment = getFragmentByPath(PathConstant.REFUND_LIST_FRAGMENT);
        if (refundListFragment != null) {
            fragments.add(refundListFragment);
        }
        return fragments;
    }

    private Fragment getFragmentByPath(String path) {
        Object object = ARouter.getInstance().build(path).navigation();
        // A null or non-Fragment navigation result yields null.
        if (object instanceof Fragment) {
            return (Fragment) object;
        }
        return null;
    }


    @Override
    public void tabChanged(int tabIndex) {
        // Stops the loop between tab and pager: tabChanged moves the pager, the pager can report
        // onPageSelected, and that calls tabChanged again with the same index, which returns here.
        // Because the field starts at TAB_VERIFIED, an early tabChanged(TAB_VERIFIED) also
        // restyles nothing.
        if (tabIndex == beforeSelectedTabIndex) {
            return;
        }
        // Stored before restyling; a value other than the two tab constants is recorded but
        // changes no view.
        beforeSelectedTabIndex = tabIndex;
        //tab变化
        if (tabIndex == TAB_VERIFIED) {
            tv_tabVerifiedTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_checked));
            v_tabVerifiedLine.setVisibility(View.VISIBLE);
            tv_tabRefundTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabRefundLine.setVisibility(View.INVISIBLE);
            viewPager.setCurrentItem(0);
        } else if (tabIndex == TAB_REFUND) {
            tv_tabVerifiedTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_unchecked));
            v_tabVerifiedLine.setVisibility(View.INVISIBLE);
            tv_tabRefundTitle.setTextColor(getResources().getColor(R.color.verifyRecord_tab_checked));
            v_tabRefundLine.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(1);
        }
    }
}
