/*
 * Wires views from a fragment's inflated layout into the WaitOrderListFragment fields and routes
 * user events to its methods. The constructor looks up each required view and assigns the typed
 * fields. It then attaches an editor-action listener and a text watcher to the search box, and
 * debounced click listeners to the two time layouts, each forwarding the event to the fragment.
 * Views that carry listeners are kept in this object's own fields so unbind can detach them. After
 * unbind, the fragment's view fields are null, and a second unbind fails.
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

public class WaitOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private WaitOrderListFragment target;

  private View etSearchView;

  private TextWatcher etSearchTextWatcher;

  private View timeStartLayout;

  private View timeEndLayout;

  public WaitOrderListFragment_ViewBinding(final WaitOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // string names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_listview, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.layout_noRecord = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_layout_noRecord, "field 'layout_noRecord'", LinearLayout.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_money, "field 'tv_orderMoney'", TextView.class);
    target.tv_timeStart = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_timeStart, "field 'tv_timeStart'", TextView.class);
    target.tv_timeEnd = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_timeEnd, "field 'tv_timeEnd'", TextView.class);
    View view;
    // The search box is found once as a plain View, so the same reference serves the field cast
    // below and both listeners.
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_et, "field 'et_search', method 'searchActionListener', and method 'searchInputChanged'");
    target.et_search = Utils.castView(view, R.id.fragment_storeOrder_et, "field 'et_search'", EditText.class);
    // Kept here so unbind can still reach the view after the fragment's et_search field has been
    // cleared.
    etSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed back, so the fragment decides whether the editor
        // action is consumed.
        return target.searchActionListener(p0, p1, p2);
      }
    });
    // Held in a field because removeTextChangedListener needs the same instance that was added.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Only the after-change callback forwards, so the fragment sees the box's content once per
        // edit, after the change is applied.
        target.searchInputChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_layout_timeStart, "method 'timeStartOnClick'");
    timeStartLayout = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so a fast double tap triggers timeStartOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeStartOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_layout_timeEnd, "method 'timeEndOnClick'");
    timeEndLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeEndOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaitOrderListFragment target = this.target;
    // A second unbind stops here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.layout_noRecord = null;
    target.tv_orderNum = null;
    target.tv_orderMoney = null;
    target.tv_timeStart = null;
    target.tv_timeEnd = null;
    target.et_search = null;

    ((TextView) etSearchView).setOnEditorActionListener(null);
    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;

    // Removing the click listeners releases the anonymous classes that hold a reference to the
    // fragment.
    timeStartLayout.setOnClickListener(null);
    timeStartLayout = null;
    timeEndLayout.setOnClickListener(null);
    timeEndLayout = null;
  }
}
