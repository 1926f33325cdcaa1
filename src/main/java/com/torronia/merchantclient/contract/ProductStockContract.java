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
     * The keyword, category and both sort orders all travel as strings. isLoadMore separates
     * fetching a further page from a reload.
     */
    interface MVPPresenter extends BasePresenterInterface {
        /**
         * 请求数据
         *
         * @param keyword      搜索关键字
         * @param category     商品分类（0 全部商品，1 库存预警）
         * @param soldNumOrder 销量排序
         * @param stockOrder   库存排序
         * @param isLoadMore   是否加载更多
         */
        void requestList(String keyword, String category, String soldNumOrder, String stockOrder, boolean isLoadMore);
    }

    /**
     * isLoadMore tells the view whether the rows are a further page or a reload; loadNoData on a
     * further page only reports that everything is loaded.
     */
    interface MVPView extends BaseView {
        /**
         * 展示库存数据
         *
         * @param list
         * @param isLoadMore 是否加载更多
         */
        void loadList(List<ProductStockListBean.ProductStock> list, boolean isLoadMore);

        /**
         * 没有数据时调用
         *
         * @param isLoadMore 是否加载更多
         */
        void loadNoData(boolean isLoadMore);
    }
}
