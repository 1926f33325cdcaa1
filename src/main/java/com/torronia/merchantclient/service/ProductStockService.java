/*
 * ARouter provider contract that hands out the ProductStockModel and the ProductStockPresenter.
 */
package com.torronia.merchantclient.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torronia.merchantclient.model.ProductStockModel;
import com.torronia.merchantclient.presenter.ProductStockPresenter;

/**
 * 商品库存
 */
public interface ProductStockService extends IProvider {
    ProductStockModel createModel();
    ProductStockPresenter createPresenter();
}
