/*
 * Binds VerifyRecordActivity's view fields and click handlers from a source view and undoes the
 * binding. The constructor looks up each required view by id, assigns it into the activity's
 * package-private fields, and wires the back button and the two tab layouts to the activity's
 * click methods through debouncing listeners. The clickable views are kept in fields so unbind can
 * detach their listeners. unbind clears the target first, so it may run only once.
 */
package com.torronia.merchantclient.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class VerifyRecordActivity_ViewBinding implements Unbinder {
  private VerifyRecordActivity target;

  private View btnBackView;

  private View layoutVerifiedView;

  private View layoutRefundView;

  public VerifyRecordActivity_ViewBinding(VerifyRecordActivity target) {
    // The one-argument form binds against the activity's whole window decor view, so every id must
    // be present in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyRecordActivity_ViewBinding(final VerifyRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or, for the typed lookups, if the view has
    // another type; the string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tabVerifiedTitle = Utils.findRequiredViewAsType(source, R.id.verifyRecord_tv_verified, "field 'tv_tabVerifiedTitle'", TextView.class);
    target.v_tabVerifiedLine = Utils.findRequiredView(source, R.id.verifyRecord_v_verified, "field 'v_tabVerifiedLine'");
    target.tv_tabRefundTitle = Utils.findRequiredViewAsType(source, R.id.verifyRecord_tv_refund, "field 'tv_tabRefundTitle'", TextView.class);
    target.v_tabRefundLine = Utils.findRequiredView(source, R.id.verifyRecord_v_refund, "field 'v_tabRefundLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.verifyRecord_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backOnClick'");
    btnBackView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches backOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyRecord_layout_verified, "method 'tabVerifiedOnClick'");
    layoutVerifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabVerifiedOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verifyRecord_layout_refund, "method 'tabRefundOnClick'");
    layoutRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabRefundOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyRecordActivity target = this.target;
    // A second unbind finds target null and throws, which also keeps the listener views below from
    // being used after they were set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tabVerifiedTitle = null;
    target.v_tabVerifiedLine = null;
    target.tv_tabRefundTitle = null;
    target.v_tabRefundLine = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold the final target, so these
    // views no longer keep the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    layoutVerifiedView.setOnClickListener(null);
    layoutVerifiedView = null;
    layoutRefundView.setOnClickListener(null);
    layoutRefundView = null;
  }
}
