/*
 * Looks up each view field of VoucherVerifySuccessActivity by resource ID under a root view, and
 * routes clicks on two views, btn_back and tv_voucher_verify_success_back, to the same onBackClick
 * method. The constructor does all lookups and attaches both listeners. unbind releases them and
 * is valid once after construction. The activity reference and both clickable views are held so
 * that unbind can clear the fields and detach each listener.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class VoucherVerifySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is how a repeated unbind is detected.
   */
  private VoucherVerifySuccessActivity target;

  /**
   * Each clickable view is held separately because each got its own listener, and unbind must
   * detach both.
   */
  private View btnBack;

  private View tvVoucherVerifySuccessBack;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public VoucherVerifySuccessActivity_ViewBinding(VoucherVerifySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherVerifySuccessActivity_ViewBinding(final VoucherVerifySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing ID or a view of another type throws IllegalStateException whose message names the
    // field, e.g. "field 'mTitleTV'". Layout edits therefore fail at bind time rather than as a
    // later null.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mVerifyTimeTV = Utils.findRequiredViewAsType(source, R.id.voucher_verify_time, "field 'mVerifyTimeTV'", TextView.class);
    target.mVoucherNumTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'mVoucherNumTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_user_phone, "field 'mPhoneTV'", TextView.class);
    target.mVoucherStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_start_time, "field 'mVoucherStartTimeTV'", TextView.class);
    target.mVoucherEndTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_end_time, "field 'mVoucherEndTimeTV'", TextView.class);
    target.mProductNameTV = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTV'", TextView.class);
    target.mProductCountTV = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mProductCountTV'", TextView.class);
    target.mProductPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'mProductPriceTV'", TextView.class);
    target.mProductIconImgV = Utils.findRequiredViewAsType(source, R.id.imgv_product_icon, "field 'mProductIconImgV'", ImageView.class);
    target.mProductContentTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_product_content, "field 'mProductContentTV'", TextView.class);
    target.mConditionOfUseTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_condition_of_use, "field 'mConditionOfUseTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    btnBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // Both views share onBackClick. The View passed is whichever one was clicked, and the handler
    // does not read it.
    view = Utils.findRequiredView(source, R.id.tv_voucher_verify_success_back, "method 'onBackClick'");
    tvVoucherVerifySuccessBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherVerifySuccessActivity target = this.target;
    // Throws on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mVerifyTimeTV = null;
    target.mVoucherNumTV = null;
    target.mPhoneTV = null;
    target.mVoucherStartTimeTV = null;
    target.mVoucherEndTimeTV = null;
    target.mProductNameTV = null;
    target.mProductCountTV = null;
    target.mProductPriceTV = null;
    target.mProductIconImgV = null;
    target.mProductContentTV = null;
    target.mConditionOfUseTV = null;

    // Listeners are removed before the fields are dropped, so neither view calls into the released
    // activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
    tvVoucherVerifySuccessBack.setOnClickListener(null);
    tvVoucherVerifySuccessBack = null;
  }
}
