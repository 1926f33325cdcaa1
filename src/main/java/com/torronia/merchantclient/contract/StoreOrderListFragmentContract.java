/*
 * Store order list contract, covering refresh and paged loading, a date range picker, keyword
 * search and marking orders finished. The presenter's methods take no query arguments, while the
 * view exposes the start time, end time, search word and AutoLoadRecyclerView through getters.
 * Results come back through refreshList, loadList or showEmptyView, together with server dates and
 * order totals.
 */
package com.torronia.merchantclient.contract;

import android.content.Context;

import com.torronia.merchantclient.bean.StoreOrderListBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;

import java.util.List;

public interface StoreOrderListFragmentContract {

    /**
     * refreshList and loadList match the view's methods of the same names. updateStartDate tells
     * the date dialog which end of the range it is picking.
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

        //列表标记完成
        void markOrderFinished(String orderId);

    }

    /**
     * The view both receives results and supplies the query inputs, so these getters should return
     * the values currently shown on screen.
     */
    interface View extends BaseView{

        //更新系统时间
        void systemDateUpdate(StoreOrderListBean.DataBean.DateBean dateBean);

        //刷新页面
        void refreshList(List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> orderList);

        //加载更多
        void loadList(List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> orderList);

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
        void updateOrderSumInfo(StoreOrderListBean.DataBean.OrderSumInfoBean sumInfo);

    }

}
