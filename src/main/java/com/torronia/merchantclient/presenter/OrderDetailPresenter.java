/*
 * Drives the order detail screen by fetching an order's detail, marking the order finished and
 * cancelling it. Each request is keyed by the order id plus the store id read from preferences and
 * is bound to the view's lifecycle. Marking an order finished starts a fresh detail fetch so the
 * screen shows the new state. Cancellation uses a raw string callback that shows a progress dialog
 * from onStart to onCompleted and reports the outcome through orderCancelResult with a flag and a
 * message.
 */
package com.torronia.merchantclient.presenter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.MarkStoreOrderFinshedBean;
import com.torronia.merchantclient.bean.OrderDetailBean;
import com.torronia.merchantclient.contract.OrderDetailContract;
import com.torronia.merchantclient.service.OrderDetailService;
import com.ry.common.utils.base.BasePresenter;
import com.ry.common.utils.network.callback.ResponseStringCallBack;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements
                                                                                  OrderDetailContract.Presenter {
    @Autowired
    OrderDetailService mService;

    @Override
    public void getOrderDetailInfo(Context context, String orderId) {
        // An empty order id is rejected with a toast and no request is sent.
        if(StringUtil.empty(orderId)){
            mToastUtils.showShort(context.getString(R.string.get_order_id_error));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        // The detail goes through queryVoucherInfo. Only success is overridden, so failures are
        // left to the base handler and updateView is not called.
        mService.createModel().queryVoucherInfo(map, getView().bindToLifecycle(),
                new NetWorkRequestHandle<OrderDetailBean>() {

                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {
                        getView().updateView(orderDetailBean);
                    }
                });
    }

    @Override
    public void orderSignFinish(final Context context, final String orderId) {
        Map<String, Object> map= new HashMap<>();
        map.put("orderId", orderId);
        map.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));

        mService.createModel().commonExecute(PathConstant.ORDER_SIGN_FINISH_URL, map, getView().bindToLifecycle(), new NetWorkRequestHandle<MarkStoreOrderFinshedBean>() {
            @Override
            public void onSuccess(MarkStoreOrderFinshedBean markStoreOrderFinshedBean) {
                // The toast shows the response's isCompleted value. The detail is then requested
                // again with the same order id so the view refreshes.
                mToastUtils.showShort(markStoreOrderFinshedBean.getData().getIsCompleted());
                getOrderDetailInfo(context, orderId);
            }
        });

    }

    @Override
    public void orderCancel(String orderId) {
        Map<String, Object>map =new HashMap<>();
        map.put("orderId", orderId);
        map.put("storeId", mShareprefectUtils.getString(SPKeyUtil.USER_INFO.MERCHANT_ID));
        // ResponseStringCallBack returns the body as an unparsed string, so any call to onSuccess
        // counts as a successful cancel.
        mService.createModel().commonExecute(PathConstant.ORDER_CANCEL_URL,map, getView().bindToLifecycle(), new ResponseStringCallBack() {
            @Override
            public void onError(String msg) {
                getView().orderCancelResult(false, msg);
            }

            @Override
            public void onStart() {
                // The dialog opened here is closed in onCompleted.
                showDialog();
            }

            /**
             *  获取到数据返回失败数据
             *
             * @param msg
             */
            @Override
            public void onErrorData(int code, String msg) {
                // Network errors and server error data both report false with the message, so the
                // view handles them the same way.
                getView().orderCancelResult(false, msg);
            }

            @Override
            public void onCompleted() {
                closeDialog();
            }

            @Override
            public void onSuccess(String result) {
                // Success reports true with a fixed message, and the result string from the server
                // is not used.
                getView().orderCancelResult(true, "订单取消成功");
            }
        });
    }

    @Override
    public void fetch() {

    }
}
