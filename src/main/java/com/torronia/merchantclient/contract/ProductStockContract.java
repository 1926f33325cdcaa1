package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.ProductStockListBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

import java.util.List;

/**
 *
 * 产品库存
 */

public interface ProductStockContract {



    /**
     * Merchant id, end date and paging values all travel as strings. isRefresh separates a reload
     * from fetching a further page.
     */
    interface MVPPresenter extends BasePresenterInterface {
        /**
         * 请求数据
         *
         * @param merchantid 商户ID
         * @param enddate    结束日期
         * @param pageindex  页码
         * @param pagesize   每页条数
         * @param isRefresh  是否刷新
         */
        void requestList(String merchantid, String enddate, String pageindex, String pagesize, boolean isRefresh);
    }

    /**
     * inNoMoreData tells the view the last page has been reached; loadNoData toggles the
     * empty-data screen.
     */
    interface MVPView extends BaseView {
        /**
         * 展示库存数据
         *
         * @param list
         * @param inNoMoreData
         */
        void loadList(List<ProductStockListBean.ProductStock> list, boolean inNoMoreData);

        /**
         * 是否显示没数据的界面
         */
        void loadNoData(boolean isShowNoData);
    }
}
