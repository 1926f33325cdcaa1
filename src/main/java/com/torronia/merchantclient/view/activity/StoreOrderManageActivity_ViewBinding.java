/*
 * Connects StoreOrderManageActivity to its layout: the constructor finds the title, tab titles,
 * underlines and pager under the given root, assigns them to the activity's fields, and installs
 * click listeners that forward the back button and the three tab rows to the activity's handlers.
 * The clickable views are kept in fields here so unbind can detach their listeners; unbind clears
 * everything once and throws if called again.
 */
package com.torronia.merchantclient.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class StoreOrderManageActivity_ViewBinding implements Unbinder {
  private StoreOrderManageActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131296303;

  private View view2131296618;

  private View view2131296617;

  private View view2131296616;

  @UiThread
  public StoreOrderManageActivity_ViewBinding(StoreOrderManageActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderManageActivity_ViewBinding(final StoreOrderManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_tabWaitTitle = Utils.findRequiredViewAsType(source, R.id.storeOrderManage_tv_wait, "field 'tv_tabWaitTitle'", TextView.class);
    // Underlines are bound as plain View, so only their presence is checked, not their type;
    // findRequiredView throws when the id is absent.
    target.v_tabWaitLine = Utils.findRequiredView(source, R.id.storeOrderManage_v_wait, "field 'v_tabWaitLine'");
    target.tv_tabFinishedTitle = Utils.findRequiredViewAsType(source, R.id.storeOrderManage_tv_finished, "field 'tv_tabFinishedTitle'", TextView.class);
    target.v_tabFinishedLine = Utils.findRequiredView(source, R.id.storeOrderManage_v_finished, "field 'v_tabFinishedLine'");
    target.tv_tabCancelTitle = Utils.findRequiredViewAsType(source, R.id.storeOrderManage_tv_cancel, "field 'tv_tabCancelTitle'", TextView.class);
    target.v_tabCancelLine = Utils.findRequiredView(source, R.id.storeOrderManage_v_cancel, "field 'v_tabCancelLine'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.storeOrderManage_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backOnClick'");
    view2131296303 = view;
    // Butter Knife's debouncing listener drops a click arriving before the previous one has been
    // handled, so fast taps on the back button or a tab run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeOrderManage_layout_wait, "method 'tabWaitOnClick'");
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabWaitOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeOrderManage_layout_finished, "method 'tabFinishedOnClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabFinishedOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storeOrderManage_layout_cancel, "method 'tabCancelOnClick'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabCancelOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderManageActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_tabWaitTitle = null;
    target.v_tabWaitLine = null;
    target.tv_tabFinishedTitle = null;
    target.v_tabFinishedLine = null;
    target.tv_tabCancelTitle = null;
    target.v_tabCancelLine = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
