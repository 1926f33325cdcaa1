/*
 * Looks up each view field of VoucherVerifyDetailActivity by resource ID under a root view, and
 * routes clicks on the back button to the activity's onBackClick. The constructor fills the fields
 * and attaches the listener, and unbind later clears them. Both run once each, in that order. In
 * between, the binding holds the activity in target and the back button in btnBack, so unbind can
 * undo what the constructor set.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;
import com.ry.common.utils.widget.CustomListView;

public class VoucherVerifyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the binding has already been
   * released.
   */
  private VoucherVerifyDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener it was given.
   */
  private View btnBack;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  public VoucherVerifyDetailActivity_ViewBinding(VoucherVerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherVerifyDetailActivity_ViewBinding(final VoucherVerifyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in its message, if the ID is
    // absent under source or the view is not of the given type. A layout change that drops or
    // retypes one of these views therefore fails at bind time.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mVoucherStatusTV = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'mVoucherStatusTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_user_phone, "field 'mPhoneTV'", TextView.class);
    target.mTotalPriceTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'mTotalPriceTV'", TextView.class);
    target.mStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_start_time, "field 'mStartTimeTV'", TextView.class);
    target.mEndTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_end_time, "field 'mEndTimeTV'", TextView.class);
    target.mProductImgV = Utils.findRequiredViewAsType(source, R.id.imgv_product_icon, "field 'mProductImgV'", ImageView.class);
    target.mProductNameTV = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTV'", TextView.class);
    target.mCountTV = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'mCountTV'", TextView.class);
    target.mProductContentTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_product_content, "field 'mProductContentTV'", TextView.class);
    target.mConditionOfUseTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_condition_of_use, "field 'mConditionOfUseTV'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_vouchers, "field 'mListView'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    btnBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherVerifyDetailActivity target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mVoucherStatusTV = null;
    target.mPhoneTV = null;
    target.mTotalPriceTV = null;
    target.mStartTimeTV = null;
    target.mEndTimeTV = null;
    target.mProductImgV = null;
    target.mProductNameTV = null;
    target.mCountTV = null;
    target.mProductContentTV = null;
    target.mConditionOfUseTV = null;
    target.mListView = null;

    // The listener is removed before the field is dropped, so the button no longer calls into the
    // released activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
