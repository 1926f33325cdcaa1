/*
 * Connects ProductStockListActivity to its layout: the constructor finds each bound view under the
 * given root, assigns the activity's fields and installs listeners that forward editor and click
 * events to the activity's handler methods, and unbind reverses all of it. The views carrying
 * listeners are also kept in fields of this class so unbind can detach them without searching
 * again. unbind works once; a second call throws.
 */
package com.torronia.merchantclient.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;

public class ProductStockListActivity_ViewBinding implements Unbinder {
  private ProductStockListActivity target;

  /**
   * Holds the search box so unbind can remove its editor-action listener; the other view fields
   * below do the same for the four clickable views.
   */
  private View view2131296515;

  private View view2131296303;

  private View view2131296519;

  private View view2131296520;

  private View view2131296521;

  @UiThread
  public ProductStockListActivity_ViewBinding(ProductStockListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductStockListActivity_ViewBinding(final ProductStockListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Butter Knife's findRequiredView throws when the id is not found, so a layout missing any of
    // these views fails at bind time rather than later; the description text names both the field
    // and the method for that message.
    view = Utils.findRequiredView(source, R.id.productStock_et_search, "field 'et_search' and method 'searchActionListener'");
    target.et_search = Utils.castView(view, R.id.productStock_et_search, "field 'et_search'", EditText.class);
    view2131296515 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's return value is passed back so a handled search action is reported as
        // consumed.
        return target.searchActionListener(p0, p1, p2);
      }
    });
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.productStock_tv_count, "field 'tv_count'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.productStock_tv_category, "field 'tv_category'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.productStock_spinner, "field 'spinner'", Spinner.class);
    target.iv_soldNum = Utils.findRequiredViewAsType(source, R.id.productStock_iv_soldNum, "field 'iv_soldNum'", ImageView.class);
    target.iv_stock = Utils.findRequiredViewAsType(source, R.id.productStock_iv_stock, "field 'iv_stock'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.productStock_rv_products, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backOnClick'");
    view2131296303 = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productStock_layout_category, "method 'onCategoryLayoutClick'");
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productStock_layout_soldNum, "method 'onSoldNumLayoutClick'");
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoldNumLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productStock_layout_stock, "method 'onStockLayoutClick'");
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStockLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStockListActivity target = this.target;
    // Clearing target first marks the binding as spent, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and detaching listeners below removes the references between
    // the views and the activity in both directions.
    target.tv_title = null;
    target.et_search = null;
    target.tv_count = null;
    target.tv_category = null;
    target.spinner = null;
    target.iv_soldNum = null;
    target.iv_stock = null;
    target.mRecyclerView = null;

    ((TextView) view2131296515).setOnEditorActionListener(null);
    view2131296515 = null;
    view2131296303.setOnClickListener(null);
    view2131296303 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
