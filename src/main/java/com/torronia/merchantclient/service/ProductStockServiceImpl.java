/*
 * Registered under PathConstant.PRODUCT_STOCK_SERVICE, this provider lazily creates one
 * ProductStockModelImpl and one ProductStockPresenter and returns those same objects on every
 * later call. init does nothing.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.ProductStockModel;
import com.torronia.merchantclient.model.ProductStockModelImpl;
import com.torronia.merchantclient.presenter.ProductStockPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.PRODUCT_STOCK_SERVICE)
public class ProductStockServiceImpl implements ProductStockService {
    /**
     * Both fields start null and are filled by their create method on first use.
     */
    ProductStockModel model;
    ProductStockPresenter presenter;
    @Override
    public void init(Context context) {

    }
    @Override
    public ProductStockModel createModel() {
        if (model==null){
            model=new ProductStockModelImpl();
        }
        return model;
    }
    @Override
    public ProductStockPresenter createPresenter() {
        if (presenter==null){
            presenter=new ProductStockPresenter();
        }
        return presenter;
    }
}
