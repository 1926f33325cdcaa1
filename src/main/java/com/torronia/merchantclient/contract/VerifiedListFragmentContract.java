/*
 * Verified order list contract, covering refresh and paged loading, a date range picker and
 * keyword search. The presenter's refresh and load methods take no query arguments, while the view
 * exposes the date range, search word and AutoLoadRecyclerView through getters. Results come back
 * through refreshList, loadList or showEmptyView, along with server dates and order totals.
 */
package com.torronia.merchantclient.contract;

import android.content.Context;

import com.torronia.merchantclient.bean.VerifiedListBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;

import java.util.List;

public interface VerifiedListFragmentContract {

    /**
     * updateStartDate tells the date dialog which end of the range it is picking, and phoneCheck
     * returns its verdict directly rather than through the view.
     */
    interface Presenter extends BasePresenterInterface{

        //刷新页面
        void refreshList();

        //加载更多
        void loadList();

        //点击列表
        void responseItemClick(int position);

        //展示日期选择弹窗
        void showDateSelectDialog(Context context, String currentDate,
                                  String minDate, String maxDate, boolean updateStartDate);

        //验证手机号码
        boolean phoneCheck(String mPhoneNum);

    }

    /**
     * The view both displays results and supplies query inputs, so these getters should return
     * what is currently on screen.
     */
    interface View extends BaseView{

        //更新系统时间
        void systemDateUpdate(VerifiedListBean.DataBean.DateStrBean dateStrBean);

        //刷新页面
        void refreshList(List<VerifiedListBean.DataBean.VerifyOrderBean> orderList);

        //加载更多
        void loadList(List<VerifiedListBean.DataBean.VerifyOrderBean> orderList);

        //显示空布局
        void showEmptyView();

        //取出自动加载RecyclerView
        AutoLoadRecyclerView getRyView();

        //取出开始时间
        String getStartTime();

        //取出结束时间
        String getEndTime();

        //选择日期更新
        void selectDateUpdate(String date, boolean isStartDate);

        //取出搜索窗口内容
        String getSearchWord();

        //更新订单相关信息
        void updateOrderSumInfo(VerifiedListBean.DataBean.OrderSumInfoBean sumInfo);

    }

}
