/*
 * Connects OrderDetailActivity's eleven view fields and its three click targets (sign, cancel and
 * back) to views under a root view, and reverses this in unbind. The sign and cancel views are
 * both fields and listener targets, so the activity can toggle their visibility while their clicks
 * reach its handlers. unbind is valid only once, after construction.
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  private View view7f090040;

  private View view7f09011a;

  private View view7f090118;

  /**
   * Uses the decor view as the root, so the content view must already be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type, and the message names
    // the field that did not match.
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mOrderStatusImgV = Utils.findRequiredViewAsType(source, R.id.imgv_order_status_icon, "field 'mOrderStatusImgV'", ImageView.class);
    target.mOrderStatusTV = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mOrderStatusTV'", TextView.class);
    // Found once and used twice: cast to TextView for mOrderSignTV, and kept in view7f09011a for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_sign, "field 'mOrderSignTV' and method 'onOrderSignClick'");
    target.mOrderSignTV = Utils.castView(view, R.id.tv_order_sign, "field 'mOrderSignTV'", TextView.class);
    view7f09011a = view;
    // Debounced, so rapid repeat taps on sign reach onOrderSignClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderSignClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'mOrderCancelTV' and method 'onOrderCancelClick'");
    target.mOrderCancelTV = Utils.castView(view, R.id.tv_order_cancel, "field 'mOrderCancelTV'", TextView.class);
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderCancelClick(p0);
      }
    });
    target.mOrderNumTV = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mOrderNumTV'", TextView.class);
    target.mOrderTotalTV = Utils.findRequiredViewAsType(source, R.id.tv_order_total_info, "field 'mOrderTotalTV'", TextView.class);
    target.mOrderRemarkTV = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'mOrderRemarkTV'", TextView.class);
    target.mOrderGenTimeTV = Utils.findRequiredViewAsType(source, R.id.tv_order_gen_time, "field 'mOrderGenTimeTV'", TextView.class);
    target.mPhoneTV = Utils.findRequiredViewAsType(source, R.id.tv_order_user_phone, "field 'mPhoneTV'", TextView.class);
    // Bound as CustomListView, so the layout must use that class at this id or the cast throws.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_order_product_info, "field 'mListView'", CustomListView.class);
    // Back has no activity field; only its listener is tracked here.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view7f090040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mOrderStatusImgV = null;
    target.mOrderStatusTV = null;
    target.mOrderSignTV = null;
    target.mOrderCancelTV = null;
    target.mOrderNumTV = null;
    target.mOrderTotalTV = null;
    target.mOrderRemarkTV = null;
    target.mOrderGenTimeTV = null;
    target.mPhoneTV = null;
    target.mListView = null;

    // Clearing the listeners releases the activity captured by each anonymous listener.
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090040.setOnClickListener(null);
    view7f090040 = null;
  }
}
