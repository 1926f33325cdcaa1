/*
 * Binds the verify screen's views to VipVoucherVerifyActivity fields and routes the verify and
 * back clicks to its methods. The constructor looks up every view under the given root and fails
 * if any is missing or of the wrong type. unbind clears the fields and both click listeners, and
 * it may run only once.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class VipVoucherVerifyActivity_ViewBinding implements Unbinder {
  private VipVoucherVerifyActivity target;

  /**
   * Kept so unbind can remove the listener from the verify button.
   */
  private View view2131296697;

  /**
   * Kept so unbind can remove the listener from the back button.
   */
  private View view2131296303;

  public VipVoucherVerifyActivity_ViewBinding(VipVoucherVerifyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VipVoucherVerifyActivity_ViewBinding(final VipVoucherVerifyActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mStatusTV = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'mStatusTV'", TextView.class);
    target.mVoucherNumTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'mVoucherNumTV'", TextView.class);
    target.mUserPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_user_phone, "field 'mUserPhoneTV'", TextView.class);
    target.mProductNameTV = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTV'", TextView.class);
    target.mVoucherStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_start_time, "field 'mVoucherStartTimeTV'", TextView.class);
    target.mVoucherEndTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_end_time, "field 'mVoucherEndTimeTV'", TextView.class);
    target.mProductIconImgV = Utils.findRequiredViewAsType(source, R.id.imgv_product_icon, "field 'mProductIconImgV'", ImageView.class);
    target.mProductContentTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_verify_product_content, "field 'mProductContentTV'", TextView.class);
    // One lookup serves both the btn_verify field and its click handler; the description names
    // both in the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_voucher_verify, "field 'btn_verify' and method 'showVerifyVoucherDialog'");
    target.btn_verify = Utils.castView(view, R.id.tv_voucher_verify, "field 'btn_verify'", TextView.class);
    view2131296697 = view;
    // The debouncing listener drops further clicks until it re-enables on the next main-thread
    // message, so a fast double tap runs showVerifyVoucherDialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVerifyVoucherDialog(p0);
      }
    });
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
    VipVoucherVerifyActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mStatusTV = null;
    target.mVoucherNumTV = null;
    target.mUserPhoneTV = null;
    target.mProductNameTV = null;
    target.mVoucherStartTimeTV = null;
    target.mVoucherEndTimeTV = null;
    target.mProductIconImgV = null;
    target.mProductContentTV = null;
    target.btn_verify = null;

    // Removing the listeners lets the views drop their reference to the activity.
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
