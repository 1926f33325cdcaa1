/*
 * Order detail screen: reads an order id from the intent, asks a presenter for the order, and
 * fills status, total, remark, time, phone and the product list in updateView. The status picks an
 * icon, label and color. updateView shows the sign and cancel actions only for a waiting order,
 * and both actions send the stored mOrderId to a presenter. The total is formatted by paytype as
 * gold only, money plus gold, or money. A cancel result is shown as a toast, and the screen closes
 * when the cancel succeeded.
 */
package com.torronia.merchantclient.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.OrderDetailBean;
import com.torronia.merchantclient.contract.OrderDetailContract;
import com.torronia.merchantclient.presenter.OrderDetailPresenter;
import com.torronia.merchantclient.service.OrderDetailService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.base.CommonAdapter;
import com.ry.common.utils.base.ViewHolder;
import com.ry.common.utils.tools.StringUtil;
import com.ry.common.utils.widget.CustomListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

/**
 * 订单详情页
 */
@Route(path = PathConstant.ORDER_DETAIL_ACTIVITY, extras = 2)
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailContract.View, OrderDetailPresenter> implements OrderDetailContract.View {

    TextView mTitleTV;
    ImageView mOrderStatusImgV;
    TextView mOrderStatusTV;
    TextView mOrderSignTV;
    TextView mOrderCancelTV;
    TextView mOrderNumTV;
    TextView mOrderTotalTV;
    TextView mOrderRemarkTV;
    TextView mOrderGenTimeTV;
    TextView mPhoneTV;
    CustomListView mListView;

    /**
     * Null unless the intent carried the order id; the sign and cancel handlers pass on whatever
     * it holds.
     */
    String mOrderId;

    /**
     * Set by ARouter injection; createPresenter and the click handlers all go through it.
     */
    OrderDetailService mService;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return mService.createPresenter();
    }

    @Override
    protected int setViewId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void startView() {
        mTitleTV.setText(getString(R.string.storeOrderManage_title));
        Intent intent = getIntent();
        // Without the order id extra, the screen keeps only its title and sends no request.
        if (intent != null && intent.hasExtra(ConstantUtil.INTENT_PARAM_ORDER_ID)) {
            mOrderId =  intent.getStringExtra(ConstantUtil.INTENT_PARAM_ORDER_ID);
            mService.createPresenter().getOrderDetailInfo(this, mOrderId);
        }
    }

    @Override
    public void updateView(OrderDetailBean orderDetailBean) {

        // A null bean is ignored, but data is not checked, so a non-null bean must carry it.
        if (orderDetailBean == null) return;
        OrderDetailBean.Data data = orderDetailBean.data;
        String status = data.status;
        // The returned array has length 3 in every branch: drawable id, string id, then parsed
        // color.
        int[] statusInfo = getStatusInfoByOrderStatus(status);
        if (statusInfo.length > 0) {
            mOrderStatusImgV.setImageResource(statusInfo[0]);
            // statusInfo[1] is a string resource id, so this setText overload looks the text up.
            mOrderStatusTV.setText(statusInfo[1]);
            // statusInfo[2] is an ARGB value from Color.parseColor, so the setTextColor(int) color
            // overload applies and no resource lookup happens.
            mOrderStatusTV.setTextColor(statusInfo[2]);
        }

        // Sign and cancel share one check: a waiting order shows both, and any other status hides
        // them with GONE so they take no space.
        mOrderSignTV.setVisibility(ConstantUtil.STORE_ORDER_STATUS.WAIT.equals(status) ?  View.VISIBLE :  View.GONE);
        mOrderCancelTV.setVisibility(ConstantUtil.STORE_ORDER_STATUS.WAIT.equals(status) ?  View.VISIBLE :  View.GONE);
        mOrderNumTV.setText(data.orderid);

        // payReturenAmount is parsed as a double and formatted with the pattern "0.00". A null or
        // non-numeric value makes Double.parseDouble throw here.
        String amount = StringUtil.decimalFormat(Double.parseDouble(data.payReturenAmount), "0.00");

        // A paytype of "03" shows only goldAmount, and "05" shows amount together with goldAmount.
        // Any other value, including null, shows only the formatted amount.
        if ("03".equals(data.paytype))
            mOrderTotalTV.setText(String.format(getString(R.string.common_gold), data.goldAmount)); //黄金
        else if ("05".equals(data.paytype))
            mOrderTotalTV.setText(String.format(getString(R.string.common_money_and_gold), amount, data.goldAmount)); //价格黄金
        else mOrderTotalTV.setText(String.format(getString(R.string.common_price), amount)); //价格

        // The note goes through StringUtil.doEmpty, with the default remark string as the
        // fallback.
        mOrderRemarkTV.setText(StringUtil.doEmpty(data.note, getString(R.string.remark_default)));
        mOrderGenTimeTV.setText(data.payDateTime);
        mPhoneTV.setText(data.customerPhone);

        // A new adapter is built on each updateView call, so a later result replaces the list
        // instead of adding to it. Each row shows the product name, the quantity through the count
        // format, and the unit price.
        mListView.setAdapter(new CommonAdapter<OrderDetailBean.Item>(OrderDetailActivity.this, data.productLists, R.layout.item_order_detail_layout) {
            @Override
            public void convert(ViewHolder holder, OrderDetailBean.Item bean) {
                holder.setText(R.id.tv_order_detail_product_name, bean.productName);
                holder.setText(R.id.tv_order_detail_product_count, String.format(OrderDetailActivity.this.getString(R.string.common_count), bean.quantity));
                // The unit price is parsed and formatted like the order amount, and throws the
                // same way if it is not numeric.
                String price = StringUtil.decimalFormat(Double.parseDouble(bean.unitPrice), "0.00");
                holder.setText(R.id.tv_order_detail_product_price, String.format(OrderDetailActivity.this.getString(R.string.common_price), price));
            }
        });

    }

    public void onBackClick(View v) {
        finish();
    }

    /**
     * Sign and cancel both act on the mOrderId captured in startView; the cancel outcome comes
     * back through orderCancelResult.
     */
    public void onOrderSignClick(View v) {
        mService.createPresenter().orderSignFinish(this, mOrderId);
    }

    public void onOrderCancelClick(View v) {
        mService.createPresenter().orderCancel(mOrderId);
    }

    /**
     * Maps a status to icon, label and color. WAIT gives pending and CANCEL gives canceled; every
     * other value, including null or an unknown code, falls through to finished.
     */
    private int[] getStatusInfoByOrderStatus(String status) {
        int[] statusInfo = new int[3];
        if (ConstantUtil.STORE_ORDER_STATUS.WAIT.equals(status)) {
            statusInfo[0] = R.drawable.order_status_panding;
            statusInfo[1] = R.string.order_status_pending;
            statusInfo[2] = Color.parseColor("#F45044");
        } else if (ConstantUtil.STORE_ORDER_STATUS.CANCEL.equals(status)) {
            statusInfo[0] = R.drawable.order_status_canceled;
            statusInfo[1] = R.string.order_status_canceled;
            statusInfo[2] = Color.parseColor("#333333");
        } else {
            statusInfo[0] = R.drawable.order_status_finish;
            statusInfo[1] = R.string.order_status_finish;
            statusInfo[2] = Color.parseColor("#40B93D");
        }
        return statusInfo;
    }

    @Override
    public void orderCancelResult(boolean result, String msg) {
        // The message is always shown, but only a successful cancel closes the screen and returns
        // to the previous one.
        mToastUtils.showShort(msg);
        if (result) {
            finish();
        }
    }

}
