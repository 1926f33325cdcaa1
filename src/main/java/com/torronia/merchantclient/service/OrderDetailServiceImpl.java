/*
 * Serves the order detail model and presenter under PathConstant.ORDER_DETAIL_SERVICE. Both are
 * created lazily on first request and reused afterwards. Because ARouter keeps one instance of a
 * provider, every lookup shares them.
 */
package com.torronia.merchantclient.service;

import android.content.Context;

import com.torronia.merchantclient.model.OrderDetailModel;
import com.torronia.merchantclient.model.OrderDetailModelImpl;
import com.torronia.merchantclient.presenter.OrderDetailPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;

@Route(path = PathConstant.ORDER_DETAIL_SERVICE)
public class OrderDetailServiceImpl implements OrderDetailService {
    private OrderDetailPresenter presenter;
    private OrderDetailModel model;
    @Override
    public void init(Context context) {

    }
    @Override
    public OrderDetailPresenter createPresenter() {
        if (presenter==null){
            presenter=new OrderDetailPresenter();
        }
        return presenter;
    }
    /**
     * Only the first call constructs an OrderDetailModelImpl; later calls return the cached one.
     */
    @Override
    public OrderDetailModel createModel() {
        if (model==null){
            model=new OrderDetailModelImpl();
        }
        return model;
    }


}
