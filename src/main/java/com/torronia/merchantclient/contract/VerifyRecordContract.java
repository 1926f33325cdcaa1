/*
 * Verification record screen contract whose presenter declares no methods; the view handles only
 * tab switches, identified by index.
 */
package com.torronia.merchantclient.contract;

import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

public interface VerifyRecordContract {

    interface Presenter extends BasePresenterInterface{

    }

    interface View extends BaseView{
        //选项卡改变
        void tabChanged(int tabIndex);
    }

}
