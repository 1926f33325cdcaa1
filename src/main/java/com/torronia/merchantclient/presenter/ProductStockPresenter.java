/*
 * Requests product stock entries for the current store and hands the list, or an empty state, to
 * the view. Entries are filtered by a name keyword and a stock-warning category and sorted either
 * by sold count or by stock. The isLoadMore flag is passed unchanged to every view callback so the
 * view knows which loading mode the result belongs to.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.bean.ProductStockListBean;
import com.torronia.merchantclient.contract.ProductStockContract;
import com.torronia.merchantclient.service.ProductStockService;
import com.ry.common.utils.base.BasePresenter;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class ProductStockPresenter extends BasePresenter<ProductStockContract.MVPView> implements
                                                                                      ProductStockContract.MVPPresenter {
    @Autowired
    ProductStockService service;
    private int currentPage = 0;
    private String pageNum = 10 + "";
    private int totalPage = 1;


    @Override
    public void requestList(String keyword, String category, String soldNumOrder, String stockOrder, final boolean isLoadMore) {
        Map<String, Object> map = new HashMap<>();
        map.put("productName", keyword);
        map.put("stockWarning", category);
        // A non-empty soldNumOrder selects sorting by sold count (sortName "0") and sends that
        // value as sort. Otherwise sortName is "1" and stockOrder is sent. For example,
        // soldNumOrder "a" with stockOrder "b" sends sortName "0" and sort "a". An empty
        // soldNumOrder with stockOrder "b" sends sortName "1" and sort "b".
        map.put("sortName", StringUtil.notEmpty(soldNumOrder) ? "0" : "1");
        map.put("sort", StringUtil.notEmpty(soldNumOrder) ? soldNumOrder : stockOrder);
        map.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));

        service.createModel().requestProductStockList(map, getView().bindToLifecycle(), new
                NetWorkRequestHandle<ProductStockListBean>() {
                    @Override
                    public void onSuccess(ProductStockListBean productStockBean) {
                        // A null bean and a bean with null data are both treated as no data.
                        if (null == productStockBean || null==productStockBean.getData()) {
                            getView().loadNoData(isLoadMore);
                        } else {
                            getView().loadList(productStockBean.getData(), isLoadMore);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        // After the base handling, failures also reach loadNoData with the same
                        // flag, so every callback overridden here ends in a view call.
                        getView().loadNoData(isLoadMore);
                    }

                    @Override
                    public void onErrorData(int code, String msg) {
                        super.onErrorData(code, msg);
                        getView().loadNoData(isLoadMore);
                    }
                });
    }

    @Override
    public void fetch() {

    }
}
