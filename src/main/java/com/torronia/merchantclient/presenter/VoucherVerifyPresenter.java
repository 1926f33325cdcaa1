/*
 * Submits a voucher verification and, once the server accepts it, opens the verification success
 * screen. verifyConfirm sends the card number, the count and the stored merchant id through the
 * model from the ARouter-injected mService. The success callback forwards those same values, plus
 * the returned data list, to the next page.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.bean.VoucherVerifyResultBean;
import com.torronia.merchantclient.contract.VoucherVerifyContract;
import com.torronia.merchantclient.service.VoucherVerifyService;
import com.ry.common.utils.base.BasePresenter;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class VoucherVerifyPresenter extends BasePresenter<VoucherVerifyContract.View> implements VoucherVerifyContract.Presenter {

    @Autowired
    VoucherVerifyService mService;

    @Override
    public void fetch() {

    }


    @Override
    public void verifyConfirm(final String voucherId, final int voucherCount) {
        Map<String, Object> parms = new HashMap<String, Object>();
        parms.put("cardNo", voucherId);
        // The count is sent as text, so 3 goes out as "3".
        parms.put("num", String.valueOf(voucherCount));
        parms.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        mService.createModel().verifyVoucher(parms, getView().bindToLifecycle(), new NetWorkRequestHandle<VoucherVerifyResultBean>() {

            @Override
            public void onSuccess(VoucherVerifyResultBean voucherVerifyResultBean) {
                // Navigation runs before the dialog is dismissed and does not depend on the view.
                // If the view has already detached, the success screen still opens and only the
                // dismiss is skipped.
                ARouter.getInstance().build(PathConstant.VOUCHER_VERIFY_SUCCESS_ACTIVITY)
                        .withInt(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_COUNT, voucherCount)
                        .withString(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM, voucherId)
                        .withStringArrayList(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_RESULT_DATA,
                                voucherVerifyResultBean.data)
                        .navigation();
                if (getView() != null) {
                    getView().dismissDialog();
                }
            }
        });
    }

    @Override
    public void getVoucherInfo() {

    }
}
