/*
 * Binds the verify-detail screen's views to VipVoucherVerifyDetailActivity fields and routes the
 * back button to onBackClick. The constructor fails if any listed view is missing or of the wrong
 * type. unbind clears every field and the listener, and it can run only once.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class VipVoucherVerifyDetailActivity_ViewBinding implements Unbinder {
  private VipVoucherVerifyDetailActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296303;

  public VipVoucherVerifyDetailActivity_ViewBinding(VipVoucherVerifyDetailActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public VipVoucherVerifyDetailActivity_ViewBinding(final VipVoucherVerifyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mVoucherStatusTV = Utils.findRequiredViewAsType(source, R.id.voucher_status, "field 'mVoucherStatusTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_user_phone, "field 'mPhoneTV'", TextView.class);
    target.mStartTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_start_time, "field 'mStartTimeTV'", TextView.class);
    target.mEndTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_voucher_end_time, "field 'mEndTimeTV'", TextView.class);
    target.mProductImgV = Utils.findRequiredViewAsType(source, R.id.imgv_product_icon, "field 'mProductImgV'", ImageView.class);
    target.mProductNameTV = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductNameTV'", TextView.class);
    target.mVipRightsTV = Utils.findRequiredViewAsType(source, R.id.tv_vip_right, "field 'mVipRightsTV'", TextView.class);
    target.tv_voucherNo = Utils.findRequiredViewAsType(source, R.id.tv_voucher_no, "field 'tv_voucherNo'", TextView.class);
    target.tv_voucherStatus = Utils.findRequiredViewAsType(source, R.id.tv_voucher_status, "field 'tv_voucherStatus'", TextView.class);
    target.tv_voucherVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_voucher_verify_time, "field 'tv_voucherVerifyTime'", TextView.class);
    // The back view is found only for its click handler and is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view2131296303 = view;
    // Debouncing drops repeat clicks until the next main-thread message, so a double tap calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipVoucherVerifyDetailActivity target = this.target;
    // Throws on a second call because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mVoucherStatusTV = null;
    target.mPhoneTV = null;
    target.mStartTimeTV = null;
    target.mEndTimeTV = null;
    target.mProductImgV = null;
    target.mProductNameTV = null;
    target.mVipRightsTV = null;
    target.tv_voucherNo = null;
    target.tv_voucherStatus = null;
    target.tv_voucherVerifyTime = null;

    // Detaching the listener releases the activity reference captured by the view's listener.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
