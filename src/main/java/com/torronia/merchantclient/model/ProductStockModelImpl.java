/*
 * Requests the product stock list by posting the raw map to PathConstant.PRODUCT_STOCK_LIST_URL
 * via postJson on the inherited client's builder, with the transformer and callback passed
 * straight through.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;
import com.ry.common.utils.network.callback.ResponseJsonCallBack;
import com.torronia.resource.PathConstant;

import java.util.Map;

import rx.Observable;

public class ProductStockModelImpl extends BaseModel implements ProductStockModel {
    @Override
    public void requestProductStockList(Map map, Observable.Transformer transformer,ResponseJsonCallBack callBack) {
        mRetrofitClient.builder().postJson(PathConstant.PRODUCT_STOCK_LIST_URL, map, transformer, callBack);
    }
}
