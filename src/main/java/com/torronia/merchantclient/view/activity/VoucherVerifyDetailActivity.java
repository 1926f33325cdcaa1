/*
 * Shows redemption detail for one voucher whose id arrives in the intent. startView asks a
 * presenter from mService to load the detail, and updateView, the contract callback, fills the
 * header views, a list of individual cards and two formatted text blocks.
 * getStatusInfoByOrderStatus turns a status code into a string resource and a text color, and is
 * used for both the order and each card row. updateView stores the order's array in mOrderStatus
 * before building the adapter whose rows read it.
 */
package com.torronia.merchantclient.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VoucherVerifyDetailBean;
import com.torronia.merchantclient.contract.VoucherVerifyDetailContract;
import com.torronia.merchantclient.presenter.VoucherVerifyDetailPresenter;
import com.torronia.merchantclient.service.VoucherVerifyDetailService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.base.CommonAdapter;
import com.ry.common.utils.base.ViewHolder;
import com.ry.common.utils.glideUtil.GlideUtil;
import com.ry.common.utils.tools.SpannableUtil;
import com.ry.common.utils.tools.StringUtil;
import com.ry.common.utils.widget.CustomListView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

/**
 * 类描述：优惠券核销详情页面
 */
@Route(path = PathConstant.VOUCHER_VERIFY_DETAIL_ACTIVITY, extras = 2)
public class VoucherVerifyDetailActivity extends BaseMvpActivity<VoucherVerifyDetailContract.View,
		VoucherVerifyDetailPresenter> implements VoucherVerifyDetailContract.View {
	
	/**
	 * Injected through ARouter autowiring. startView calls createPresenter on it directly to load
	 * data.
	 */
	VoucherVerifyDetailService mService;

	TextView mTitleTV;
	TextView mVoucherStatusTV;
	TextView mPhoneTV;
	TextView mTotalPriceTV;
	TextView mStartTimeTV;
	TextView mEndTimeTV;
	ImageView mProductImgV;
	TextView mProductNameTV;
	TextView mCountTV;
	CustomListView mListView;
	TextView mProductContentTV;
	TextView mConditionOfUseTV;

	/**
	 * Status information for the order as a whole.
	 */
	private int[] mOrderStatus;


	@Override
	protected int setViewId() {
		return R.layout.activity_voucher_verify_detail;
	}

	@Override
	protected VoucherVerifyDetailPresenter createPresenter() {
		return mService.createPresenter();
	}

	@Override
	protected void startView() {
		mTitleTV.setText(getString(R.string.voucher_verify_detail_title));
		Intent intent = getIntent();
		// With no intent or no id extra, nothing is loaded and only the title shows.
		if (null != intent && intent.hasExtra(ConstantUtil.INTENT_PARAM_VOUCHER_ID)) {
			String voucherId = intent.getStringExtra(ConstantUtil.INTENT_PARAM_VOUCHER_ID);
			// A new presenter is created here from mService and given this activity and the id.
			mService.createPresenter().getVoucherDetailInfoById(this, voucherId);
		}
	}

	public void onBackClick(View view) {
		finish();
	}

	@Override
	public void updateView(VoucherVerifyDetailBean data) {
		// A null response, or one without data, is ignored.
		if (null == data || null == data.data)
			return;
		VoucherVerifyDetailBean.Data insideData = data.data;
		// The array holds a string resource id at index 0 and a color at index 1. For example,
		// status "2" gives the refunded text in voucher_status_title_color.
		int[] orderStatus = getStatusInfoByOrderStatus(insideData.status);
		mOrderStatus = orderStatus;
		// The returned array always has length 3, so this branch runs for every status code.
		if (orderStatus != null && orderStatus.length > 0) {
			mVoucherStatusTV.setText(orderStatus[0]);
			mVoucherStatusTV.setTextColor(mOrderStatus[1]);
		}
		mPhoneTV.setText(String.format(getString(R.string.voucher_user_phone), insideData.phone));
		// Double.parseDouble throws on a null or non-numeric totalCost.
		String totalPrice = StringUtil.decimalFormat(Double.parseDouble(insideData.totalCost), "0.00");
		mTotalPriceTV.setText(String.format(getString(R.string.voucher_price), totalPrice));
		mStartTimeTV.setText(String.format(getString(R.string.voucher_start_time), insideData.buyTime));
		mEndTimeTV.setText(String.format(getString(R.string.voucher_end_time), insideData.endTime));
		GlideUtil.loadStringRes(mProductImgV, insideData.picPath, GlideUtil.defConfig());
		mProductNameTV.setText(insideData.productName);
		// The count comes from the card list size, not a server field: three cards print "3", and
		// a missing list prints "0".
		int cardCount = 0;
		if (null != insideData.cardList)
			cardCount = insideData.cardList.size();
		mCountTV.setText(String.format(getString(R.string.common_count), String.valueOf(cardCount)));
		// Each row shows one card's number, its time and its own status, mapped by the same helper
		// as the order.
		mListView.setAdapter(new CommonAdapter<VoucherVerifyDetailBean.CardList>(this, insideData.cardList, R.layout.item_voucher_verify_detail_layout) {
			@Override
			public void convert(ViewHolder holder, VoucherVerifyDetailBean.CardList item) {
				holder.setText(R.id.tv_voucher_num, item.card);
				holder.setText(R.id.tv_voucher_verify_time, item.time);
				int[] statusInfo = getStatusInfoByOrderStatus(item.status);
				TextView statusTxt = (TextView) holder.getView(R.id.tv_voucher_status);
				if (statusInfo.length > 0) {
					statusTxt.setText(statusInfo[0]);
					// Row colors are applied only once mOrderStatus is set, which updateView does
					// before creating this adapter.
					if (mOrderStatus != null && mOrderStatus.length > 0)
						statusTxt.setTextColor(statusInfo[1]);
				}
			}
		});
		mListView.setFocusable(false);
		SpannableString productSpannable = SpannableUtil.changeTextStartByBoldStyle(String.format(getString(R.string.voucher_product_content), insideData.introduce), 5);
		mProductContentTV.setText(productSpannable);
		SpannableString useConditionSpannable = SpannableUtil.changeTextStartByBoldStyle(String.format(getString(R.string.voucher_condition_of_use), insideData.useConditions), 5);
		mConditionOfUseTV.setText(useConditionSpannable);
	}

	/**
	 * Any code other than "0", "1" or "2", including null, maps to the consumed text. Only "1"
	 * uses a fixed parsed color instead of the resource color. The third slot is left at 0.
	 */
	private int[] getStatusInfoByOrderStatus(String orderCode) {
		int[] status = new int[3];
		if ("1".equals(orderCode)) {
			status[0] = R.string.voucher_refunding;
			status[1] = Color.parseColor("#40B93D");
		} else if ("2".equals(orderCode)) {
			status[0] = R.string.voucher_refunded;
			status[1] = getResources().getColor(R.color.voucher_status_title_color);
		} else if ("0".equals(orderCode)) {
			status[0] = R.string.voucher_unused;
			status[1] = getResources().getColor(R.color.voucher_status_title_color);
		} else {
			status[0] = R.string.voucher_consumed;
			status[1] = getResources().getColor(R.color.voucher_status_title_color);
		}
		return status;
	}
}
