/*
 * Binds one store order per row: customer phone, total cost, note and pay time, with the order's
 * products shown by a nested ProductListAdapter. The status given to the constructor applies to
 * every row and decides whether the mark-finished button is left alone. The detail button routes
 * to the order detail screen with the order id. The mark-finished button posts a MarkStoreOrderMsg
 * on the app bus for a subscriber to handle.
 */
package com.torronia.merchantclient.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.MarkStoreOrderMsg;
import com.torronia.merchantclient.bean.StoreOrderListBean;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.SimpleAdapter;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.ViewHolder;
import com.ry.common.utils.tools.StringUtil;
import com.ry.common.utils.tools.service.ToolsService;
import com.ry.common.utils.widget.CustomListView;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;

import java.util.List;

public class StoreOrderListAdapter extends SimpleAdapter<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> {

    private Context mContext;
    /**
     * Compared with STORE_ORDER_STATUS.WAIT; the mark-finished button is made invisible for any
     * other value, including null.
     */
    private String orderStatus;

    public StoreOrderListAdapter(Context context, List<StoreOrderListBean.DataBean.DataLStrBean.OrderBean> mDatas, int layoutId, String orderStatus) {
        super(context, mDatas, layoutId);
        mContext = context;
        this.orderStatus = orderStatus;
    }


    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, StoreOrderListBean.DataBean.DataLStrBean.OrderBean data) {

        viewHolder.setText(R.id.item_storeOrder_tv_phone, data.getCustomerPhone());
        // getTotalCost must be a numeric string, because Double.parseDouble throws
        // NumberFormatException on anything else. The value is then formatted with the "0.00"
        // pattern after the ￥ sign.
        viewHolder.setText(R.id.item_storeOrder_tv_sumPrice, "￥" + StringUtil.decimalFormat(Double.parseDouble(data.getTotalCost()), "0.00"));
        // A note that StringUtil.empty treats as empty is shown as 无 instead of a blank field.
        viewHolder.setText(R.id.item_storeOrder_tv_notes, StringUtil.empty(data.getNote())?"无":data.getNote());
        viewHolder.setText(R.id.item_storeOrder_tv_verifyTime, data.getPayDateTime());
        // A new ProductListAdapter is created on each bind, so the nested list shows this row's
        // products.
        ProductListAdapter productListAdapter = new ProductListAdapter(mContext, data.getProductList());
        ((CustomListView) viewHolder.getView(R.id.item_storeOrder_lv)).setAdapter(productListAdapter);

        if(!ConstantUtil.STORE_ORDER_STATUS.WAIT.equals(orderStatus)){
            viewHolder.getView(R.id.item_storeOrder_btn_markFinished).setVisibility(View.INVISIBLE);
        }

        // Copied into a final local so both click listeners send this row's id.
        final String orderId = data.getOrderId();
        viewHolder.getView(R.id.item_storeOrder_btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.INTENT_PARAM_ORDER_ID, orderId);
                ARouter.getInstance()
                        .build(PathConstant.ORDER_DETAIL_ACTIVITY)
                        .with(bundle)
                        .navigation();

            }
        });

        viewHolder.getView(R.id.item_storeOrder_btn_markFinished).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Logger.d("orderId=" + orderId);
                ARouter.getInstance().navigation(ToolsService.class).getAppBus().myPost(new MarkStoreOrderMsg(orderId));
            }
        });
    }

}
