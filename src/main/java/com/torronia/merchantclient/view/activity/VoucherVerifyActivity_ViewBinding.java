/*
 * Binds VoucherVerifyActivity's twelve view fields with ButterKnife and routes two clicks: the
 * verify view to showVerifyVoucherDialog and the back view to onBackClick. unbind clears those
 * fields and listeners and can run once, throwing IllegalStateException on a repeat call.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class VoucherVerifyActivity_ViewBinding implements Unbinder {
	private VoucherVerifyActivity target;

	private View view2131296697;
	private View view2131296303;

	/**
	 * Looks views up under the window's decor view, so the activity's content must already be set
	 * when this constructor runs.
	 */
	public VoucherVerifyActivity_ViewBinding(VoucherVerifyActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public VoucherVerifyActivity_ViewBinding(final VoucherVerifyActivity target, View source) {
		// The target is kept only so unbind can clear its fields later.
		this.target = target;

		View view;
		// Each lookup throws if the id is absent or has another type, naming the field in the
		// message. Every view field that the activity's updateView dereferences is set here.
		target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
		target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'mStatusTV'", TextView.class);
		target.mVoucherNumTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'mVoucherNumTV'", TextView.class);
		target.mUserPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_user_phone, "field 'mUserPhoneTV'", TextView.class);
		target.mVoucherStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_start_time, "field 'mVoucherStartTimeTV'", TextView.class);
		target.mVoucherEndTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_end_time, "field 'mVoucherEndTimeTV'", TextView.class);
		target.mProductNameTV = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTV'", TextView.class);
		target.mProductCountTV = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mProductCountTV'", TextView.class);
		target.mProductPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mProductPriceTV'", TextView.class);
		target.mProductIconImgV = Utils.findRequiredViewAsType(source, R.id.imgv_product_icon, "field 'mProductIconImgV'", ImageView.class);
		target.mProductContentTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_verify_product_content, "field 'mProductContentTV'", TextView.class);
		target.mConditionOfUseTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_verify_condition_of_use, "field 'mConditionOfUseTV'", TextView.class);
		// The verify view opens the confirmation dialog. Its debouncing listener ignores a second
		// tap until the main thread re-enables clicks, so a double tap does not call
		// showVerifyVoucherDialog twice.
		view = Utils.findRequiredView(source, R.id.tv_voucher_verify, "method 'showVerifyVoucherDialog'");
		view2131296697 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showVerifyVoucherDialog(p0);
			}
		});
		// The back view finishes the activity through onBackClick.
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
		view2131296303 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		VoucherVerifyActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTV = null;
		target.mStatusTV = null;
		target.mVoucherNumTV = null;
		target.mUserPhoneTV = null;
		target.mVoucherStartTimeTV = null;
		target.mVoucherEndTimeTV = null;
		target.mProductNameTV = null;
		target.mProductCountTV = null;
		target.mProductPriceTV = null;
		target.mProductIconImgV = null;
		target.mProductContentTV = null;
		target.mConditionOfUseTV = null;

		// Clearing the listeners removes the anonymous classes' hold on the activity.
		view2131296697.setOnClickListener(null);
		view2131296697 = null;
		view2131296303.setOnClickListener(null);
		view2131296303 = null;
	}
}
