/*
 * Activity base that builds a TabLayout and a ViewPager from subclass-supplied titles and
 * fragments, links them, then calls startView. It saves the selected page across recreation.
 */
package com.ry.common.utils.base;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ry.common.utils.adapter.FragmentAdapter;

import java.util.List;

/**
 * 控制tab的切换
 */

public abstract class TabBaseActivity extends CommonBaseActivity {

    /**
     * The init methods are called many times during onCreate, so each must return the same
     * instance or list on every call, for example a field or a findViewById result.
     */
    public abstract TabLayout initTabLayout();

    public abstract ViewPager initViewPager();

    /**
     * 标题列表
     */
    public abstract List<String> initTitle();


    /**
     * Fragment列表
     */
    public abstract List<Fragment> initFragments();

    @Override
    protected abstract int setViewId();


    /**
     * View控件设置从这里开始
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate has set the layout by now, so the tab layout and pager can be
        // looked up.
        super.onCreate(savedInstanceState);

        // One tab is added per title. The adapter receives the same titles with the fragments, so
        // both lists are expected to have the same length.
        int size = initTitle().size();
        for (int i = 0; i < size; i++) {
            initTabLayout().addTab(initTabLayout().newTab().setText(initTitle().get(i)));
        }

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragments(), initTitle());
        // Keeps one page on each side of the current page in memory.
        initViewPager().setOffscreenPageLimit(1);
        initViewPager().setAdapter(fragmentAdapter);
        //添加tab和viewpager有联系
        initTabLayout().setupWithViewPager(initViewPager());
        initTabLayout().setTabsFromPagerAdapter(fragmentAdapter);
        startView();
    }

    //--------------------------------------屏幕翻转时保存之前选中的位置 start--------------------------------------

    private static final String POSITION = "position";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Example: on page 2 at rotation, 2 is stored here and restored below.
        outState.putInt(POSITION, initViewPager().getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Missing keys read as 0, which selects the first page.
        initViewPager().setCurrentItem(savedInstanceState.getInt(POSITION));
    }
    //--------------------------------------屏幕翻转时保存之前选中的位置 end--------------------------------------
}
