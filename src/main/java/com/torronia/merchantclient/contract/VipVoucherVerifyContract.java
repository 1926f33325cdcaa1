/*
 * VIP voucher verification contract: the presenter verifies a voucher code, and the view shows the
 * result's DataBean through updateView and can be told to close its dialog.
 */
package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.VerifyResultBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

public interface VipVoucherVerifyContract {

    interface Presenter extends BasePresenterInterface{

        //核销vip券
        void verifyVoucher(String mVoucherCode);

    }

    interface View extends BaseView{

        //更新页面
        void updateView(VerifyResultBean.DataBean mDataBean);

        //取消对话框
        void dismissDialog();

    }

}
