/*
 * Order detail contract: the presenter loads an order by id, and can cancel it or mark it signed.
 * Loaded data goes to updateView, and the cancel outcome goes to orderCancelResult as a flag plus
 * a message.
 */
package com.torronia.merchantclient.contract;

import android.content.Context;

import com.torronia.merchantclient.bean.OrderDetailBean;
import com.ry.common.utils.base.BasePresenterInterface;
import com.ry.common.utils.base.BaseView;

public interface OrderDetailContract {

    interface Presenter extends BasePresenterInterface{

        /**
         * Loading and signing take a Context as well as the order id; orderCancel takes only the
         * id.
         */
        void getOrderDetailInfo(Context context, String mOrderId);

        //vip交易大厅订单相关退单
        void orderCancel(String mOrderId);

        //vip交易大厅订单相关签收完成
        void orderSignFinish(Context context, String mOrderId);

    }

    interface View extends BaseView{

        void updateView(OrderDetailBean orderInfoData);

        void orderCancelResult(boolean bOk, String msg);

    }

}
