/*
 * Connects LoginActivity's login form to views found under a root view, and undoes this in unbind.
 * The constructor fills the activity's view fields and sets a click listener on each clickable
 * view. It also keeps each clickable view in a field of its own, so unbind can remove that
 * listener later. The constructor must run before unbind, and unbind may run only once, because a
 * second call throws.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090065;

  private View view7f090053;

  private View view7f090063;

  private View view7f090062;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs or the required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type. A
    // layout without one of these ids therefore fails here, not later with a null field.
    target.et_accountNo = Utils.findRequiredViewAsType(source, R.id.login_et_accountNo, "field 'et_accountNo'", EditText.class);
    target.et_accountPassword = Utils.findRequiredViewAsType(source, R.id.login_et_accountPassw, "field 'et_accountPassword'", EditText.class);
    // The login button is both a field and a click target. It is looked up once, cast for the
    // field, and kept in view7f090065 for unbind.
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'btn_login' and method 'loginClick'");
    target.btn_login = Utils.castView(view, R.id.login_btn_login, "field 'btn_login'", TextView.class);
    view7f090065 = view;
    // Each click is forwarded to the activity's handler with the clicked view. The debouncing base
    // class drops rapid repeat clicks, so a double tap reaches loginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_layout_savePassword, "field 'layout_savePassword' and method 'rememberPasswordClick'");
    target.layout_savePassword = Utils.castView(view, R.id.login_layout_savePassword, "field 'layout_savePassword'", LinearLayout.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rememberPasswordClick(p0);
      }
    });
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.login_img_switch, "field 'img_switch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_img_privacy_switch, "field 'img_privacySwitch' and method 'agreePrivacyClick'");
    target.img_privacySwitch = Utils.castView(view, R.id.login_img_privacy_switch, "field 'img_privacySwitch'", ImageView.class);
    view7f090062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreePrivacyClick(p0);
      }
    });
    // The privacy button only needs a listener, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.login_btn_privacy, "method 'privacyBtnClick'");
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // After the first call, target is null, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_accountNo = null;
    target.et_accountPassword = null;
    target.btn_login = null;
    target.layout_savePassword = null;
    target.img_switch = null;
    target.img_privacySwitch = null;

    // Each anonymous listener captures the activity. Removing the listeners stops the views from
    // keeping the activity reachable.
    view7f090065.setOnClickListener(null);
    view7f090065 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090062.setOnClickListener(null);
    view7f090062 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
  }
}
