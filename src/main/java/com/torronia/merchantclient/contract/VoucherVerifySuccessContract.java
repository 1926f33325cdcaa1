package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.VoucherVerifySuccessBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

import java.util.List;

/**
 * Queries several card ids in one call with the voucher number, and returns the whole result to
 * updateView.
 */
public interface VoucherVerifySuccessContract {

    interface Presenter extends BasePresenterInterface{

        //查询详细信息
        void getVoucherInfoByCardIds(List<String> cardIds, String cardNum);

    }

    interface View extends BaseView{

        //更新页面
        void updateView(VoucherVerifySuccessBean voucherVerifySuccessBean);

    }

}
