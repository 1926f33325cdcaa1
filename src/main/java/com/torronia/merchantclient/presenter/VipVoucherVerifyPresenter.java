/*
 * Verifies a VIP voucher by card number for the merchant's store and, on success, opens the
 * success screen with that number. fetch has an empty body, so the view starts the work by calling
 * verifyVoucher.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.bean.VoucherVerifyResultBean;
import com.torronia.merchantclient.contract.VipVoucherVerifyContract;
import com.torronia.merchantclient.service.VipVoucherVerifyService;
import com.ry.common.utils.base.BasePresenter;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class VipVoucherVerifyPresenter extends BasePresenter<VipVoucherVerifyContract.View> implements VipVoucherVerifyContract.Presenter {

    @Autowired
    VipVoucherVerifyService mService;


    @Override
    public void verifyVoucher(String voucherNo) {
        Map<String, Object> params = new HashMap<>();
        // The voucher number is sent under the cardNo key, the same key the detail query uses.
        params.put("cardNo", voucherNo);
        params.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        mService.createModel().verifyVoucher(params, getView().bindToLifecycle(), new NetWorkRequestHandle<VoucherVerifyResultBean>() {
            @Override
            public void onSuccess(VoucherVerifyResultBean result) {
                // Navigation runs before the view check, so the success screen opens even if the
                // view has detached; the dialog is then dismissed only on an attached view. On
                // failure only NetWorkRequestHandle's default handlers run, and no dismiss call is
                // made here.
                ARouter.getInstance()
                        .build(PathConstant.VIP_VOUCHER_VERIFY_SUCCESS_ACTIVITY)
                        .withString(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM, voucherNo)
                        .navigation();
                if (getView() != null)
                    getView().dismissDialog();
            }
        });
    }

    @Override
    public void fetch() {

    }
}
