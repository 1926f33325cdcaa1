/*
 * Binds the views of VipVoucherVerifySuccessActivity with ButterKnife. The constructor looks up
 * each required view under a root view, stores it in the activity's fields, and wires two
 * clickable views to the activity's onBackClick. unbind reverses this by clearing the activity
 * fields and detaching both listeners. It can run only once per binding, because it clears target
 * and throws on a second call.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class VipVoucherVerifySuccessActivity_ViewBinding implements Unbinder {
	private VipVoucherVerifySuccessActivity target;

	private View view2131296303;
	private View view2131296700;

	/**
	 * Uses the window's decor view as the lookup root, so every id must be present in the
	 * activity's content hierarchy when this runs.
	 */
	public VipVoucherVerifySuccessActivity_ViewBinding(VipVoucherVerifySuccessActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public VipVoucherVerifySuccessActivity_ViewBinding(final VipVoucherVerifySuccessActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing or the view has another type; the
		// quoted string names the field in that error.
		target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
		target.mVerifyTimeTV = Utils.findRequiredViewAsType(source, R.id.voucher_verify_time, "field 'mVerifyTimeTV'", TextView.class);
		target.mVoucherNumTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'mVoucherNumTV'", TextView.class);
		target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_user_phone, "field 'mPhoneTV'", TextView.class);
		target.mVoucherStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_start_time, "field 'mVoucherStartTimeTV'", TextView.class);
		target.mVoucherEndTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_end_time, "field 'mVoucherEndTimeTV'", TextView.class);
		target.mProductNameTV = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTV'", TextView.class);
		target.mProductIconImgV = Utils.findRequiredViewAsType(source, R.id.imgv_product_icon, "field 'mProductIconImgV'", ImageView.class);
		target.mRightsTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_verify_product_content, "field 'mRightsTV'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
		view2131296303 = view;
		// DebouncingOnClickListener drops clicks until the main thread re-enables it, so a quick
		// double tap on back calls onBackClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick(p0);
			}
		});
		// A second view is also routed to onBackClick, which gives the screen two ways back that
		// behave the same.
		view = Utils.findRequiredView(source, R.id.tv_voucher_verify_success_back, "method 'onBackClick'");
		view2131296700 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		VipVoucherVerifySuccessActivity target = this.target;
		// Clearing target first makes a repeated unbind fail fast instead of touching the views
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleTV = null;
		target.mVerifyTimeTV = null;
		target.mVoucherNumTV = null;
		target.mPhoneTV = null;
		target.mVoucherStartTimeTV = null;
		target.mVoucherEndTimeTV = null;
		target.mProductNameTV = null;
		target.mProductIconImgV = null;
		target.mRightsTV = null;

		// Detaching the listeners drops their reference to the activity, so the views no longer
		// keep it reachable.
		view2131296303.setOnClickListener(null);
		view2131296303 = null;
		view2131296700.setOnClickListener(null);
		view2131296700 = null;
	}
}
