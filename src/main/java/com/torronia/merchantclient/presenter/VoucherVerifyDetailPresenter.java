/*
 * Loads one voucher order's details for its view. The order id is checked first, then the request
 * is built from that id and the merchant id saved in shared preferences. The response bean is
 * handed straight to the view. The query itself runs in the model obtained from the
 * ARouter-injected mService.
 */
package com.torronia.merchantclient.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VoucherVerifyDetailBean;
import com.torronia.merchantclient.contract.VoucherVerifyDetailContract;
import com.torronia.merchantclient.service.VoucherVerifyDetailService;
import com.ry.common.utils.base.BasePresenter;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class VoucherVerifyDetailPresenter extends BasePresenter<VoucherVerifyDetailContract.View> implements VoucherVerifyDetailContract.Presenter {

    /**
     * Stays null until the ARouter inject runs, so a request made before injection fails with
     * NullPointerException at createModel.
     */
    @Autowired
    VoucherVerifyDetailService mService;

    @Override
    public void fetch() {

    }

    @Override
    public void getVoucherDetailInfoById(Context context, String orderId) {
        // An empty order id stops here with a toast and sends no request.
        if (StringUtil.empty(orderId)) {
            mToastUtils.showShort(context.getString(R.string.get_order_id_error));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        mService.createModel().queryVoucherInfo(map, getView().bindToLifecycle(), new NetWorkRequestHandle<VoucherVerifyDetailBean>() {

            @Override
            public void onSuccess(VoucherVerifyDetailBean voucherVerifyDetailBean) {
                getView().updateView(voucherVerifyDetailBean);
            }
        });
    }
}
