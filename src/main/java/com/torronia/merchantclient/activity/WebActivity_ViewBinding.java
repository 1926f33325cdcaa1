/*
 * Connects WebActivity's back button to its backOnClick handler through ButterKnife. It holds the
 * target and the button so that unbind can detach the listener and release both.
 */
package com.torronia.merchantclient.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view2131296303;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backOnClick'");
    view2131296303 = view;
    // Repeated clicks are debounced by this listener before they reach backOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296303.setOnClickListener(null);
    view2131296303 = null;
  }
}
