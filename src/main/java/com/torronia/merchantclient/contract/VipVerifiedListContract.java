/*
 * VIP voucher verified list contract: the presenter refreshes or pages the list, responds to item
 * taps and checks phone numbers. The view exposes the search keyword and the AutoLoadRecyclerView
 * through getters. It has no date range, server date or summary totals, unlike the other verified
 * lists.
 */
package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.VipVoucherVerifiedListBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;

import java.util.List;

public interface VipVerifiedListContract {

    interface Presenter extends BasePresenterInterface {

        //刷新页面
        void refreshList();

        //加载更多
        void loadList();

        //点击列表
        void responseItemClick(int position);

        //验证手机号码
        boolean phoneCheck(String mPhoneNum);

    }

    interface View extends BaseView {


        //刷新页面
        void refreshList(List<VipVoucherVerifiedListBean.VoucherInfo> orderList);

        //加载更多
        void loadList(List<VipVoucherVerifiedListBean.VoucherInfo> orderList);

        //显示空布局
        void showEmptyView();

        //取出自动加载RecyclerView
        AutoLoadRecyclerView getRyView();

        //取出搜索窗口内容
        String getSearchWord();

    }

}
