/*
 * Loads one VIP voucher's details for the detail view. requestVipVoucherInfo sends the card number
 * with the merchant's store id and hands the returned bean to the view. fetch has an empty body,
 * so the view must call requestVipVoucherInfo itself.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.bean.VipVoucherDetailsBean;
import com.torronia.merchantclient.contract.VipVoucherVerifyDetailContract;
import com.torronia.merchantclient.service.VipVoucherVerifyDetailService;
import com.ry.common.utils.base.BasePresenter;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class VipVoucherVerifyDetailPresenter extends BasePresenter<VipVoucherVerifyDetailContract.View> implements VipVoucherVerifyDetailContract.Presenter {

    @Autowired
    VipVoucherVerifyDetailService mService;

    @Override
    public void requestVipVoucherInfo(String cardNo) {
        // A fresh map is built on each call, so requests for different cards share no state.
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        mService.createModel().queryVipVoucherInfo(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VipVoucherDetailsBean>() {
            @Override
            public void onSuccess(VipVoucherDetailsBean result) {
                // Delivers only while the view is still attached; failures go to
                // NetWorkRequestHandle's own handlers, which are not overridden here.
                if (getView() != null)
                    getView().loadVipVoucherInfo(result);
            }
        });
    }

    @Override
    public void fetch() {

    }
}
