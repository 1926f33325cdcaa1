/*
 * Binds VipVerifiedListActivity's views and listeners and removes them again. The search box gets
 * both an editor-action listener, which forwards to searchActionListener, and a text watcher whose
 * afterTextChanged forwards to searchInputChanged. The back button gets a debouncing click
 * listener. The watcher and clickable views are kept in fields because unbind must remove the
 * exact watcher instance it added, and a second unbind throws.
 */
package com.torronia.merchantclient.view.activity;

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

public class VipVerifiedListActivity_ViewBinding implements Unbinder {
  private VipVerifiedListActivity target;

  private View searchView;

  private TextWatcher searchTextWatcher;

  private View btnBackView;

  public VipVerifiedListActivity_ViewBinding(VipVerifiedListActivity target) {
    // The one-argument form binds against the activity's window decor view, so all four ids must
    // exist in that layout.
    this(target, target.getWindow().getDecorView());
  }

  public VipVerifiedListActivity_ViewBinding(final VipVerifiedListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_listview, "field 'mRecyclerView'", AutoLoadRecyclerView.class);
    target.layout_noRecord = Utils.findRequiredViewAsType(source, R.id.fragmentVerified_layout_noRecord, "field 'layout_noRecord'", LinearLayout.class);
    // One lookup serves the field and both listener methods, so the description lists all three
    // for the missing-view error.
    view = Utils.findRequiredView(source, R.id.inputVerify_et, "field 'et_search', method 'searchActionListener', and method 'searchInputChanged'");
    // The same view is checked to be an EditText before it is assigned to the field.
    target.et_search = Utils.castView(view, R.id.inputVerify_et, "field 'et_search'", EditText.class);
    searchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's result is passed straight back: true marks the editor action as handled.
        return target.searchActionListener(p0, p1, p2);
      }
    });
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards, so the activity sees the finished text after each edit.
        target.searchInputChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backOnClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipVerifiedListActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRecyclerView = null;
    target.layout_noRecord = null;
    target.et_search = null;

    ((TextView) searchView).setOnEditorActionListener(null);
    ((TextView) searchView).removeTextChangedListener(searchTextWatcher);
    // removeTextChangedListener needs the same watcher object that was added, which is why it was
    // kept until here.
    searchTextWatcher = null;
    searchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
