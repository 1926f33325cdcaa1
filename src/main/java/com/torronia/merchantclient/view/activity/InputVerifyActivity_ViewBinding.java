/*
 * Binds InputVerifyActivity's layout to its fields and click handlers in the ButterKnife style.
 * The constructor looks up each required view by id. It assigns the title, code and error-hint
 * widgets directly to the activity. It then attaches a debouncing click listener to the back
 * button, the ten keypad buttons, the delete button and the verify button. Each clicked view is
 * kept in a field so that unbind can detach every listener and null every reference, after which
 * the binding cannot be reused.
 */
package com.torronia.merchantclient.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torronia.merchantclient.R;

public class InputVerifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private InputVerifyActivity target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View btnBackView;
  private View keyboardDigit0View;
  private View keyboardDigit1View;
  private View keyboardDigit2View;
  private View keyboardDigit3View;
  private View keyboardDigit4View;
  private View keyboardDigit5View;
  private View keyboardDigit6View;
  private View keyboardDigit7View;
  private View keyboardDigit8View;
  private View keyboardDigit9View;
  private View keyboardDeleteView;
  private View verifyView;

  public InputVerifyActivity_ViewBinding(InputVerifyActivity target) {
    // The window's decor view serves as the search root, so any id in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view missing from the layout makes the findRequired calls throw, with the quoted description
   * in the message, so a layout edit that drops an id fails here rather than later.
   */
  public InputVerifyActivity_ViewBinding(final InputVerifyActivity target, View source) {
    this.target = target;

    View view;
    // The widget fields are written directly, so they cannot be private in the activity.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_inputCode = Utils.findRequiredViewAsType(source, R.id.inputVerify_et, "field 'et_inputCode'", EditText.class);
    target.tv_inputErrorHint = Utils.findRequiredViewAsType(source, R.id.inputVerify_tv_inputErrorHint, "field 'tv_inputErrorHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'backOnClick'");
    btnBackView = view;
    // ButterKnife's debouncing listener ignores further clicks on debounced views until the main
    // thread posts back, so a fast double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backOnClick(p0);
      }
    });
    // Each of the ten digit buttons is routed to the same keyboard0OnClick handler, which reads
    // the button's own text to know which digit was tapped.
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_0, "method 'keyboard0OnClick'");
    keyboardDigit0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to Button and throws with the method name if the view
        // is another type, since the handler needs getText.
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_1, "method 'keyboard0OnClick'");
    keyboardDigit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_2, "method 'keyboard0OnClick'");
    keyboardDigit2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_3, "method 'keyboard0OnClick'");
    keyboardDigit3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_4, "method 'keyboard0OnClick'");
    keyboardDigit4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_5, "method 'keyboard0OnClick'");
    keyboardDigit5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_6, "method 'keyboard0OnClick'");
    keyboardDigit6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_7, "method 'keyboard0OnClick'");
    keyboardDigit7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_8, "method 'keyboard0OnClick'");
    keyboardDigit8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_9, "method 'keyboard0OnClick'");
    keyboardDigit9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboard0OnClick((Button) Utils.castParam(p0, "doClick", 0, "keyboard0OnClick", 0));
      }
    });
    // The delete button passes the plain View, because its handler does not read the button's
    // text.
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_delete, "method 'keyboardDeleteOnClick'");
    keyboardDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.keyboardDeleteOnClick(p0);
      }
    });
    // The verify button sends the accumulated code through verifyOnClick.
    view = Utils.findRequiredView(source, R.id.inputVerify_btn_verify, "method 'verifyOnClick'");
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verifyOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputVerifyActivity target = this.target;
    // Clearing target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the widget fields lets the activity drop its view references.
    target.tv_title = null;
    target.et_inputCode = null;
    target.tv_inputErrorHint = null;

    // Removing the listeners breaks the path from each view to the anonymous listener that holds
    // the activity, and the view fields are then cleared.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    keyboardDigit0View.setOnClickListener(null);
    keyboardDigit0View = null;
    keyboardDigit1View.setOnClickListener(null);
    keyboardDigit1View = null;
    keyboardDigit2View.setOnClickListener(null);
    keyboardDigit2View = null;
    keyboardDigit3View.setOnClickListener(null);
    keyboardDigit3View = null;
    keyboardDigit4View.setOnClickListener(null);
    keyboardDigit4View = null;
    keyboardDigit5View.setOnClickListener(null);
    keyboardDigit5View = null;
    keyboardDigit6View.setOnClickListener(null);
    keyboardDigit6View = null;
    keyboardDigit7View.setOnClickListener(null);
    keyboardDigit7View = null;
    keyboardDigit8View.setOnClickListener(null);
    keyboardDigit8View = null;
    keyboardDigit9View.setOnClickListener(null);
    keyboardDigit9View = null;
    keyboardDeleteView.setOnClickListener(null);
    keyboardDeleteView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
