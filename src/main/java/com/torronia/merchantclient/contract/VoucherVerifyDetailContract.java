/*
 * Voucher verification detail contract: the presenter looks up details by card id, also taking a
 * Context, and the view receives the whole VoucherVerifyDetailBean through updateView.
 */
package com.torronia.merchantclient.contract;

import android.content.Context;

import com.torronia.merchantclient.bean.VoucherVerifyDetailBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

public interface VoucherVerifyDetailContract {

    interface Presenter extends BasePresenterInterface{

        //根据ID查询详细信息
        void getVoucherDetailInfoById(Context context, String cardId);

    }

    interface View extends BaseView{

        void updateView(VoucherVerifyDetailBean voucherVerifyDetailBean);

    }

}
