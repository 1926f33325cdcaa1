/*
 * Connects MainPageActivity's four text fields and seven clickable tiles to views found under a
 * root view, and disconnects them in unbind. Each tile view is kept in a field here only so unbind
 * can remove its listener; the activity never holds the tiles. The constructor must run before
 * unbind, and unbind may run once.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class MainPageActivity_ViewBinding implements Unbinder {
  private MainPageActivity target;

  private View view7f090075;

  private View view7f0900a3;

  private View view7f09008d;

  private View view7f090085;

  private View view7f09008b;

  private View view7f090092;

  private View view7f090056;

  /**
   * Looks views up under the window's decor view, so the activity's layout must be set first.
   */
  public MainPageActivity_ViewBinding(MainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainPageActivity_ViewBinding(final MainPageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups throw, with the field named in the
    // message string given here.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.mainPage_tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.mainPage_tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_soldNum = Utils.findRequiredViewAsType(source, R.id.mainPage_tv_soldNum, "field 'tv_soldNum'", TextView.class);
    target.tv_verifyNum = Utils.findRequiredViewAsType(source, R.id.mainPage_tv_verifyNum, "field 'tv_verifyNum'", TextView.class);
    // Tiles bound only to a method use findRequiredView without a cast, because no activity field
    // holds them.
    view = Utils.findRequiredView(source, R.id.mainPage_layout_inputCode, "method 'inputVerifyClick'");
    view7f090075 = view;
    // Forwards clicks to inputVerifyClick. The debouncing base class drops rapid repeats, so a
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputVerifyClick(p0);
      }
    });
    // This tile leads into the activity's camera-permission request, not straight to another
    // screen.
    view = Utils.findRequiredView(source, R.id.mainPage_layout_scanVerify, "method 'scanVerifyClick'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanVerifyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainPage_layout_verifyRecord, "method 'verifyRecordClick'");
    view7f09008d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyRecordClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainPage_layout_storeOrderManager, "method 'storeOrderManagerClick'");
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storeOrderManagerClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainPage_layout_productStock, "method 'productStockClick'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.productStockClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainPage_layout_rightsVerifyRecord, "method 'rightsVerifyRecordClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightsVerifyRecordClick(p0);
      }
    });
    // The logout view has the same debounce, so a double tap calls loginOutClick once.
    view = Utils.findRequiredView(source, R.id.mainPage_btn_loginOut, "method 'loginOutClick'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainPageActivity target = this.target;
    // target is cleared just below, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four text fields are nulled on the activity, because the tiles never had activity
    // fields.
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_soldNum = null;
    target.tv_verifyNum = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds.
    view7f090075.setOnClickListener(null);
    view7f090075 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f09008d.setOnClickListener(null);
    view7f09008d = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
