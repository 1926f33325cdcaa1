/*
 * VIP voucher detail contract: the presenter requests voucher information by voucher number, and
 * the view renders the returned VipVoucherDetailsBean through loadVipVoucherInfo.
 */
package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.VipVoucherDetailsBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

public interface VipVoucherVerifyDetailContract {

    interface Presenter extends BasePresenterInterface{

        //请求vip券信息
        void requestVipVoucherInfo(String mVoucherNo);

    }

    interface View extends BaseView{

        //更新详情
        void loadVipVoucherInfo(VipVoucherDetailsBean vipVoucherDetailsBean);

    }

}
