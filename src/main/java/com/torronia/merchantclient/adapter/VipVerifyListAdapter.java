/*
 * Binds each verified membership-rights voucher to the same row ids used for verified orders,
 * filling in phone, rights name and use time. The count and price views are hidden, and the detail
 * button opens the VIP voucher detail screen with the card number.
 */
package com.torronia.merchantclient.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VipVoucherVerifiedListBean;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.SimpleAdapter;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.ViewHolder;
import com.torronia.resource.ConstantUtil;
import com.torronia.resource.PathConstant;

import java.util.List;

/**
 * 会员权益已核销列表 adapter
 */
public class VipVerifyListAdapter extends SimpleAdapter<VipVoucherVerifiedListBean.VoucherInfo> {

    private Context mContext;

    public VipVerifyListAdapter(Context context, List<VipVoucherVerifiedListBean.VoucherInfo> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        mContext = context;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, VipVoucherVerifiedListBean.VoucherInfo data) {

        viewHolder.setText(R.id.item_verifiedList_tv_phone, data.getUserPhone());
        viewHolder.setText(R.id.item_verifiedList_tv_productName, data.getUserLevelRightsName());

        // INVISIBLE keeps the view's space, so these rows line up with other rows of the shared
        // layout; nothing here makes the views visible again.
        viewHolder.getView(R.id.item_verifiedList_tv_productCount).setVisibility(View.INVISIBLE);
        viewHolder.setText(R.id.item_verifiedList_tv_verifyTime, data.getUseTime());
        viewHolder.getView(R.id.item_verifiedList_tv_productPrice).setVisibility(View.INVISIBLE);

        // The detail screen receives the card number, not an order id, under the
        // voucher-verify-number key.
        final String voucherNo = data.getCardNo();
        viewHolder.getView(R.id.item_verifiedList_btn_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(ConstantUtil.INTENT_PARAM_VOUCHER_VERIFY_NUM, voucherNo);
                ARouter.getInstance()
                        .build(PathConstant.VIP_VOUCHER_VERIFY_DETAIL_ACTIVITY)
                        .with(bundle)
                        .navigation(mContext);
            }
        });

    }

}
