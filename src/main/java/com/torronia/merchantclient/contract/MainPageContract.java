/*
 * Main page contract: getMerchantInfo takes no arguments and the view receives a MerchantInfo
 * through loadMerchantInfo; logout is a view method with no presenter counterpart.
 */
package com.torronia.merchantclient.contract;

import com.torronia.merchantclient.bean.MerchantInfo;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

public interface MainPageContract {

    interface Presenter extends BasePresenterInterface {

        //获取商家信息
        void getMerchantInfo();

    }

    interface View extends BaseView {

        //商家信息
        void loadMerchantInfo(MerchantInfo info);

        //退出登录
        void logout();

    }

}
