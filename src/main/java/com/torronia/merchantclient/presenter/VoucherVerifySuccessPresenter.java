/*
 * Serves the verification success screen. It joins the verified card ids into one comma-separated
 * string and queries their voucher info along with the card number and the stored merchant id. The
 * model comes from the ARouter-injected mService, and the resulting bean reaches the view only
 * while a view is attached.
 */
package com.torronia.merchantclient.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.bean.VoucherVerifySuccessBean;
import com.torronia.merchantclient.contract.VoucherVerifySuccessContract;
import com.torronia.merchantclient.service.VoucherVerifySuccessService;
import com.ry.common.utils.base.BasePresenter;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VoucherVerifySuccessPresenter extends BasePresenter<VoucherVerifySuccessContract.View> implements VoucherVerifySuccessContract.Presenter {

    @Autowired
    VoucherVerifySuccessService mService;

    @Override
    public void fetch() {

    }

    @Override
    public void getVoucherInfoByCardIds(List<String> cardIds, String cardNum) {
        // A null or empty list sends no request and leaves the view as it was.
        if (cardIds != null && cardIds.size() > 0) {
            // comma-separated card ids
            StringBuilder stringIds = new StringBuilder();
            int size = cardIds.size();
            for (int i = 0; i < size; i++) {
                stringIds.append(cardIds.get(i));
                // The separator is added only between items, so ["a","b","c"] becomes "a,b,c" with
                // no trailing comma.
                if (i < size - 1) {
                    stringIds.append(",");
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("cardIds", stringIds);
            map.put("cardNum", cardNum);
            map.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
            mService.createModel().queryVoucherInfo(map, getView().bindToLifecycle(), new NetWorkRequestHandle<VoucherVerifySuccessBean>() {

                @Override
                public void onSuccess(VoucherVerifySuccessBean voucherVerifySuccessBean) {
                    // The view may have detached before the response arrives, so the update is
                    // skipped in that case.
                    if (getView() != null) {
                        getView().updateView(voucherVerifySuccessBean);
                    }
                }
            });
        }

    }
}
