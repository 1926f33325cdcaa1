/*
 * Connects a VerifiedListFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and attaches listeners that forward to the
 * fragment's handler methods. The search box gets both an editor-action listener and a text
 * watcher, and the two date layouts get click listeners. unbind undoes all of this, nulling the
 * fragment's view fields and detaching the listeners, and it may run only once per binding.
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

public class VerifiedListFragment_ViewBinding implements Unbinder {
  private VerifiedListFragment target;

  /**
   * Holds the search box view and its watcher, which are kept so unbind can detach exactly what
   * was attached.
   */
  private View view2131296412;

  private TextWatcher view2131296412TextWatcher;

  private View view2131296362;

  private View view2131296361;

  public VerifiedListFragment_ViewBinding(final VerifiedListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and its
    // error message names the field from the given description.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_listview, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.layout_noRecord = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_layout_noRecord, "field 'layout_noRecord'", LinearLayout.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_money, "field 'tv_orderMoney'", TextView.class);
    target.tv_timeStart = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_timeStart, "field 'tv_timeStart'", TextView.class);
    target.tv_timeEnd = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_timeEnd, "field 'tv_timeEnd'", TextView.class);
    // One lookup serves the et_search field and both search callbacks.
    view = Utils.findRequiredView(source, R.id.inputVerify_et, "field 'et_search', method 'searchActionListener', and method 'searchInputChanged'");
    target.et_search = Utils.castView(view, R.id.inputVerify_et, "field 'et_search'", EditText.class);
    view2131296412 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.searchActionListener(p0, p1, p2);
      }
    });
    // Only afterTextChanged forwards, matching the fragment's AFTER_TEXT_CHANGED binding. The
    // other two callbacks are left empty.
    view2131296412TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.searchInputChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296412TextWatcher);
    view = Utils.findRequiredView(source, R.id.fragmentVerified_layout_timeStart, "method 'timeStartOnClick'");
    view2131296362 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeStartOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentVerified_layout_timeEnd, "method 'timeEndOnClick'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeEndOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedListFragment target = this.target;
    // A second unbind throws. target is cleared first so this binding no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it holds no views after unbind.
    target.mRecyclerView = null;
    target.layout_noRecord = null;
    target.tv_orderNum = null;
    target.tv_orderMoney = null;
    target.tv_timeStart = null;
    target.tv_timeEnd = null;
    target.et_search = null;

    ((TextView) view2131296412).setOnEditorActionListener(null);
    ((TextView) view2131296412).removeTextChangedListener(view2131296412TextWatcher);
    // Dropping the stored watcher and views lets the views be released independently of this
    // binding.
    view2131296412TextWatcher = null;
    view2131296412 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
