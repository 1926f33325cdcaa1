/*
 * Binds FinishedOrderListFragment to its inflated layout with Butter Knife. The constructor looks
 * up each required view under the source view and stores it in the fragment's fields. It then
 * sends the search box's editor actions and text changes, and the clicks on two time layouts, to
 * the fragment's methods. The views that carry listeners and the text watcher are kept in fields,
 * so unbind() can detach exactly what was attached and then clear every field it set.
 */
package com.torronia.merchantclient.view.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;
import com.ry.common.utils.recyclerviewUtils.AutoLoad.AutoLoadRecyclerView;

public class FinishedOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null here is how a second unbind() is detected.
   */
  private FinishedOrderListFragment target;

  private View view2131296370;

  /**
   * Kept because removeTextChangedListener only removes the same watcher instance that was added.
   */
  private TextWatcher view2131296370TextWatcher;

  private View view2131296374;

  private View view2131296373;

  public FinishedOrderListFragment_ViewBinding(final FinishedOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_listview, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.layout_noRecord = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_layout_noRecord, "field 'layout_noRecord'", LinearLayout.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_money, "field 'tv_orderMoney'", TextView.class);
    target.tv_timeStart = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_timeStart, "field 'tv_timeStart'", TextView.class);
    target.tv_timeEnd = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_timeEnd, "field 'tv_timeEnd'", TextView.class);
    // Looked up once because this view carries the field and both listener methods, and castView
    // then requires it to be an EditText. A missing view makes these lookups throw, with the
    // description naming what was being bound.
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_et, "field 'et_search', method 'searchActionListener', and method 'searchInputChanged'");
    target.et_search = Utils.castView(view, R.id.fragment_storeOrder_et, "field 'et_search'", EditText.class);
    view2131296370 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchActionListener(p0, p1, p2);
      }
    });
    // Only afterTextChanged forwards, so the fragment receives the edited text once per change.
    view2131296370TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.searchInputChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296370TextWatcher);
    // These two layouts have no field on the fragment and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_layout_timeStart, "method 'timeStartOnClick'");
    view2131296374 = view;
    // Butter Knife's debouncing listener drops a click that follows another too quickly, so a
    // double tap reaches timeStartOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeStartOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_layout_timeEnd, "method 'timeEndOnClick'");
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeEndOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishedOrderListFragment target = this.target;
    // Copying to a local and nulling the field first makes a repeated call fail here instead of
    // touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layout_noRecord = null;
    target.tv_orderNum = null;
    target.tv_orderMoney = null;
    target.tv_timeStart = null;
    target.tv_timeEnd = null;
    target.et_search = null;

    ((TextView) view2131296370).setOnEditorActionListener(null);
    ((TextView) view2131296370).removeTextChangedListener(view2131296370TextWatcher);
    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment after unbinding.
    view2131296370TextWatcher = null;
    view2131296370 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
