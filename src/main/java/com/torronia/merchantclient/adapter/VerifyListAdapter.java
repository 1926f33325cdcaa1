/*
 * Binds each verified voucher order to a row showing phone, product name, count, cash and
 * verification time. The row's detail button opens the voucher verify detail screen, and the order
 * id is passed under the voucher-id intent key.
 */
package com.torronia.merchantclient.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VerifiedListBean;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.SimpleAdapter;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.ViewHolder;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;

import java.util.List;

public class VerifyListAdapter extends SimpleAdapter<VerifiedListBean.DataBean.VerifyOrderBean> {

    private Context mContext;
    public VerifyListAdapter(Context context, List<VerifiedListBean.DataBean.VerifyOrderBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        mContext = context;
    }


    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, VerifiedListBean.DataBean.VerifyOrderBean data) {
        viewHolder.setText(R.id.item_verifiedList_tv_phone, data.getPhone());
        viewHolder.setText(R.id.item_verifiedList_tv_productName, data.getName());
        // The count is prefixed with x, so a num of 3 shows as x3.
        viewHolder.setText(R.id.item_verifiedList_tv_productCount, "x"+data.getNum());
        // Cash is formatted with the "0.00" pattern and shown after the ￥ sign.
        viewHolder.setText(R.id.item_verifiedList_tv_productPrice,"￥"+ StringUtil.decimalFormat (data.getCash(),"0.00"));
        viewHolder.setText(R.id.item_verifiedList_tv_verifyTime,data.getTi());
        // Held in a final local so the listener sends the id of the row it was set for.
        final String orderId = data.getOrderId();

        viewHolder.getView(R.id.item_verifiedList_btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                //会去到具体的订单详情
                bundle.putString(ConstantUtil.INTENT_PARAM_VOUCHER_ID, orderId);
                ARouter.getInstance()
                        .build(PathConstant.VOUCHER_VERIFY_DETAIL_ACTIVITY)
                        .with(bundle)
                        .navigation(mContext);
            }
        });
    }

}
