/*
 * Voucher verification contract: the presenter loads voucher data with no arguments and confirms
 * verification of a voucher id for a given count. The view displays the VoucherInfoData and can be
 * asked to close its dialog.
 */
package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.VoucherInfo;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

public interface VoucherVerifyContract {

    interface Presenter extends BasePresenterInterface{

        //获取优惠券信息
        void getVoucherInfo();

        //确认核销
        void verifyConfirm(String voucherId, int voucherCount);

    }

    interface View extends BaseView{

        //更新页面
        void updateView(VoucherInfo.VoucherInfoData mVoucherInfoData);

        //取消对话框
        void dismissDialog();

    }

}
