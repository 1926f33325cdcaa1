/*
 * Finds the fragment's views in the inflated layout, stores them in its fields and connects
 * listeners that forward to the fragment's handlers: an editor-action listener and a text watcher
 * on the search box, and click listeners on the two date areas. The views and the watcher are kept
 * in fields so that unbind can detach them and null the fragment's references.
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

public class CancelOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private CancelOrderListFragment target;

  private View searchView;

  /**
   * Kept so that the exact same watcher instance can be removed in unbind.
   */
  private TextWatcher searchTextWatcher;

  private View timeStartView;

  private View timeEndView;

  /**
   * Each findRequired call throws if the id is missing or the view has the wrong type, so the
   * layout must contain every one of these ids.
   */
  public CancelOrderListFragment_ViewBinding(final CancelOrderListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_listview, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.layout_noRecord = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_layout_noRecord, "field 'layout_noRecord'", LinearLayout.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_money, "field 'tv_orderMoney'", TextView.class);
    target.tv_timeStart = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_timeStart, "field 'tv_timeStart'", TextView.class);
    target.tv_timeEnd = Utils.findRequiredViewAsType(source, R.id.fragment_storeOrder_tv_timeEnd, "field 'tv_timeEnd'", TextView.class);
    View view;
    // One view serves the et_search field and both search handlers, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_et, "field 'et_search', method 'searchActionListener', and method 'searchInputChanged'");
    target.et_search = Utils.castView(view, R.id.fragment_storeOrder_et, "field 'et_search'", EditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.searchActionListener(textView, actionId, event);
      }
    });
    // Only afterTextChanged forwards, so the fragment sees the text after each edit is applied.
    searchTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    // The date areas are only clicked, not stored in the fragment, so they are kept here just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_layout_timeStart, "method 'timeStartOnClick'");
    timeStartView = view;
    // The debouncing listener drops clicks that follow too quickly, which avoids opening two date
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timeStartOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_storeOrder_layout_timeEnd, "method 'timeEndOnClick'");
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.timeEndOnClick(clicked);
      }
    });
  }

  /**
   * Throws on a second call; the fragment's view fields are nulled, so its code must not touch
   * them after unbinding.
   */
  @Override
  public void unbind() {
    CancelOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.layout_noRecord = null;
    target.tv_orderNum = null;
    target.tv_orderMoney = null;
    target.tv_timeStart = null;
    target.tv_timeEnd = null;
    target.et_search = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    // The listeners are detached before the references are dropped, since the views may outlive
    // this binding.
    searchTextWatcher = null;
    searchView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
  }
}
