/*
 * Butter Knife binding for RefundListFragment. The constructor finds the list, the empty layout,
 * the count, the total, both time labels and the search box under the source view, and writes them
 * into the fragment's package-private fields. It then connects the search box's editor-action and
 * text-change callbacks, and the clicks on the start and end time layouts, to the fragment's
 * handlers. unbind() clears those fields, detaches every listener it added and can run only once.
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

public class RefundListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(), which is what makes a second unbind() throw.
   */
  private RefundListFragment target;

  private View view2131296412;

  /**
   * Held so unbind() can remove this exact watcher instance.
   */
  private TextWatcher view2131296412TextWatcher;

  private View view2131296362;

  private View view2131296361;

  public RefundListFragment_ViewBinding(final RefundListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_listview, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.layout_noRecord = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_layout_noRecord, "field 'layout_noRecord'", LinearLayout.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderMoney = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_money, "field 'tv_orderMoney'", TextView.class);
    target.tv_timeStart = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_timeStart, "field 'tv_timeStart'", TextView.class);
    target.tv_timeEnd = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_tv_timeEnd, "field 'tv_timeEnd'", TextView.class);
    // Fetched with findRequiredView rather than findRequiredViewAsType because the view also needs
    // listeners; castView then enforces the EditText type.
    view = Utils.findRequiredView(source, R.id.inputVerify_et, "field 'et_search', method 'searchActionListener', and method 'searchInputChanged'");
    target.et_search = Utils.castView(view, R.id.inputVerify_et, "field 'et_search'", EditText.class);
    view2131296412 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Returning the fragment's result lets searchActionListener decide whether the action is
        // consumed.
        return target.searchActionListener(p0, p1, p2);
      }
    });
    view2131296412TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs after each edit, so searchInputChanged keeps the fragment's search word current.
        target.searchInputChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296412TextWatcher);
    view = Utils.findRequiredView(source, R.id.fragmentVerified_layout_timeStart, "method 'timeStartOnClick'");
    view2131296362 = view;
    // Debounced so rapid taps do not reach timeStartOnClick repeatedly.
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
    RefundListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields leaves it holding no reference to the released views.
    target.mRecyclerView = null;
    target.layout_noRecord = null;
    target.tv_orderNum = null;
    target.tv_orderMoney = null;
    target.tv_timeStart = null;
    target.tv_timeEnd = null;
    target.et_search = null;

    ((TextView) view2131296412).setOnEditorActionListener(null);
    ((TextView) view2131296412).removeTextChangedListener(view2131296412TextWatcher);
    view2131296412TextWatcher = null;
    view2131296412 = null;
    // Each click listener is removed before its view reference is dropped.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
  }
}
