/*
 * Shows one voucher passed in as JSON and lets the merchant confirm its redemption. startView
 * parses the intent extra into mData, fills the views through updateView and caps the verify
 * count. The verify view calls showVerifyVoucherDialog, which builds a confirmation dialog once;
 * its confirm button hands the card number and that count to the presenter from mService.
 * dismissDialog, the contract callback, closes the dialog and the screen. mService is filled by
 * ARouter injection and must be set before createPresenter runs.
 */
package com.torronia.merchantclient.view.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.VoucherInfo;
import com.torronia.merchantclient.contract.VoucherVerifyContract;
import com.torronia.merchantclient.presenter.VoucherVerifyPresenter;
import com.torronia.merchantclient.service.VoucherVerifyService;
import com.ry.common.utils.base.BaseMvpActivity;
import com.ry.common.utils.glideUtil.GlideUtil;
import com.ry.common.utils.tools.DisplayUtil;
import com.ry.common.utils.tools.SpannableUtil;
import com.ry.common.utils.tools.StringUtil;
import com.ry.common.utils.widget.AlertDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.ConstantUtil;

/**
 * 类描述：优惠券核销页面
 */
@Route(path = PathConstant.VOUCHER_VERIFY_ACTIVITY)
public class VoucherVerifyActivity extends BaseMvpActivity<VoucherVerifyContract.View,
		VoucherVerifyPresenter> implements VoucherVerifyContract.View {
	
	/**
	 * Injected by the ARouter autowiring class. createPresenter and the dialog's confirm button
	 * both go through it.
	 */
	VoucherVerifyService mService;

	TextView mTitleTV;
	TextView mStatusTV;
	TextView mVoucherNumTV;
	TextView mUserPhoneTV;
	TextView mVoucherStartTimeTV;
	TextView mVoucherEndTimeTV;
	TextView mProductNameTV;
	TextView mProductCountTV;
	TextView mProductPriceTV;
	ImageView mProductIconImgV;
	TextView mProductContentTV;
	TextView mConditionOfUseTV;

	/**
	 * Stays null when the intent carries no voucher JSON, which makes showVerifyVoucherDialog do
	 * nothing.
	 */
	private VoucherInfo mData;

	private int mCurrentVerifyCount = 1;
	/**
	 * Upper bound applied to the parsed cardNos count.
	 */
	int MAX_VERIFY_COUNT = 99;
	/**
	 * Count sent with verifyConfirm. It stays 1 unless startView parses cardNos: for example, "5"
	 * gives min(5, 99) = 5 and "150" gives 99.
	 */
	int max_enable_verify_count = 1;

	private AlertDialog mVerifyConfirmDialog;

	@Override
	protected VoucherVerifyPresenter createPresenter() {
		return mService.createPresenter();
	}

	@Override
	protected int setViewId() {
		return R.layout.activity_voucher_verify;
	}

	@Override
	protected void startView() {
		mTitleTV.setText(getString(R.string.voucher_verify_title));
		Intent intent = getIntent();
		// Without the extra, or with an empty string, mData stays null and only the title is set.
		if (null != intent && intent.hasExtra(ConstantUtil.INTENT_PARAM_VOUCHER_DATA)) {
			String voucherDataJson = intent.getStringExtra(ConstantUtil.INTENT_PARAM_VOUCHER_DATA);
			if (StringUtil.notEmpty(voucherDataJson)) {
				mData = new Gson().fromJson(voucherDataJson, VoucherInfo.class);
				updateView(mData.data);

				// Runs after updateView. Integer.parseInt throws NumberFormatException if cardNos
				// is not a plain integer.
				max_enable_verify_count = Math.min(Integer.parseInt(mData.data.cardNos), MAX_VERIFY_COUNT);
			}
		}

	}

	@Override
	public void updateView(VoucherInfo.VoucherInfoData data) {
		if (StringUtil.notEmpty(data)) {
			String statusTxt = null;
			// Maps isUse to a status string. A value matching none of the three constants leaves
			// statusTxt null, so the status view keeps whatever text it already had.
			if (ConstantUtil.VOUCHER_STATUS.AVAILABLE.equals(data.isUse)) {
				statusTxt = getString(R.string.voucher_enable);
			} else if (ConstantUtil.VOUCHER_STATUS.USED.equals(data.isUse)) {
				statusTxt = getString(R.string.voucher_used);
			} else if (ConstantUtil.VOUCHER_STATUS.EXPIRED.equals(data.isUse)) {
				statusTxt = getString(R.string.voucher_unable);
			}
			if (StringUtil.notEmpty(statusTxt))
				mStatusTV.setText(statusTxt);
			mVoucherNumTV.setText(data.cardNo);
			mUserPhoneTV.setText(String.format(getString(R.string.voucher_user_phone), data.phone));
			mVoucherStartTimeTV.setText(String.format(getString(R.string.voucher_start_time), data.buyTime));
			mVoucherEndTimeTV.setText(String.format(getString(R.string.voucher_end_time), data.endTime));
			mProductNameTV.setText(data.productName);
			mProductCountTV.setText(String.format(getString(R.string.common_count), data.cardNos));
			// Double.parseDouble throws on a null or non-numeric price; the number is then
			// formatted with the pattern 0.00.
			String price = StringUtil.decimalFormat(Double.parseDouble(data.price), "0.00");
			mProductPriceTV.setText(String.format(getString(R.string.common_price), price));
			GlideUtil.loadStringRes(mProductIconImgV, data.picPath, GlideUtil.defConfig());
			SpannableString productSpannable = SpannableUtil.changeTextStartByBoldStyle(String.format(getString(R.string.voucher_product_content), data.introduce), 5);
			mProductContentTV.setText(productSpannable);
			SpannableString useConditionSpannable = SpannableUtil.changeTextStartByBoldStyle(String.format(getString(R.string.voucher_condition_of_use), data.useConditions), 5);
			mConditionOfUseTV.setText(useConditionSpannable);
		}
	}

	public void onBackClick(View view) {
		finish();
	}

	/**
	 * Builds the dialog on the first call and caches it, so its texts reflect mData at that
	 * moment; later calls only show it again.
	 */
	public void showVerifyVoucherDialog(View view) {
		// Without voucher data there is nothing to verify.
		if (null == mData)
			return;
		if (null == mVerifyConfirmDialog) {
			View contentView = LayoutInflater.from(this).inflate(R.layout.voucher_verify_dialog_layout, null);
			mVerifyConfirmDialog = new AlertDialog(this, contentView);
			// Passes the window width through DisplayUtil.px2dip and takes 80 percent of the
			// result, truncated by the int cast: for example, 411 becomes 328.
			int winWidth = DisplayUtil.px2dip(this, DisplayUtil.getWindowWidth(this));
			int dialogWidth = (int) (winWidth * 0.8);
			mVerifyConfirmDialog.setDialogWight(dialogWidth);
			mVerifyConfirmDialog.customBuilder();
			mVerifyConfirmDialog.setCanceledOnTouchOutside(false);
			TextView voucherTitle = contentView.findViewById(R.id.tv_dialog_voucher_title);
			voucherTitle.setText(String.format(getString(R.string.voucher_verify_dialog_title), mData.data.cardNos));
			TextView voucherNumTxt = contentView.findViewById(R.id.tv_dialog_voucher_num);
			voucherNumTxt.setText(String.format(getString(R.string.voucher_verify_dialog_code), mData.data.cardNo));
			TextView phoneTxt = contentView.findViewById(R.id.tv_dialog_voucher_user_phone);
			phoneTxt.setText(String.format(getString(R.string.voucher_user_phone), mData.data.phone));
			TextView startTimeTxt = contentView.findViewById(R.id.tv_dialog_voucher_start_time);
			startTimeTxt.setText(String.format(getString(R.string.voucher_start_time), mData.data.buyTime));
			TextView endTimeTxt = contentView.findViewById(R.id.tv_dialog_voucher_end_time);
			endTimeTxt.setText(String.format(getString(R.string.voucher_end_time), mData.data.endTime));
			View cancelTxt = contentView.findViewById(R.id.tv_dialog_voucher_verify_cancel);
			cancelTxt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Only dismisses the dialog. The activity stays open and the cached dialog can
					// be shown again.
					if (null != mVerifyConfirmDialog && mVerifyConfirmDialog.isShowing())
						mVerifyConfirmDialog.dismiss();
				}
			});
			View verifyTxt = contentView.findViewById(R.id.tv_dialog_voucher_verify_confirm);
			verifyTxt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passes the card number and the capped count computed in startView. The
					// dialog stays open until dismissDialog is called.
					mService.getPresenter().verifyConfirm(mData.data.cardNo, max_enable_verify_count);
				}
			});
		}
		// Skips showing while the activity is finishing, which would otherwise attach a window to
		// a closing activity, or when the dialog is already visible.
		if (null != mVerifyConfirmDialog && !isFinishing() && !mVerifyConfirmDialog.isShowing())
			mVerifyConfirmDialog.show();
	}

	@Override
	public void dismissDialog() {
		// Contract callback: closes the dialog if it is visible, then finishes the activity in
		// either case.
		if (null != mVerifyConfirmDialog && mVerifyConfirmDialog.isShowing())
			mVerifyConfirmDialog.dismiss();
		finish();
	}
}
