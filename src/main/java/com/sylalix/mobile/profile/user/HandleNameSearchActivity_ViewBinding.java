/*
 * Connects HandleNameSearchActivity's annotated fields and its back-button handler to views in the
 * activity layout, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument form takes any root view. Every lookup is a
 * required, typed lookup, so a missing id or a view of the wrong type fails during binding rather
 * than later.
 */
package com.sylalix.mobile.profile.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class HandleNameSearchActivity_ViewBinding implements Unbinder {
  private HandleNameSearchActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view7f0a011f;

  @UiThread
  public HandleNameSearchActivity_ViewBinding(HandleNameSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandleNameSearchActivity_ViewBinding(final HandleNameSearchActivity target, View source) {
    this.target = target;

    View view;
    target.handleNameSearch = Utils.findRequiredViewAsType(source, R.id.et_handle_name_search, "field 'handleNameSearch'", EditText.class);
    target.handleNameHintTextView = Utils.findRequiredViewAsType(source, R.id.handle_name_hint_error_text, "field 'handleNameHintTextView'", TextView.class);
    target.saveButtonView = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButtonView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBar'", ProgressBar.class);
    target.noPostData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnBackEditProfile, "method 'backButton'");
    view7f0a011f = view;
    // DebouncingOnClickListener filters out repeat clicks that arrive before the first one has
    // been processed, which keeps a fast double tap from calling backButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HandleNameSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handleNameSearch = null;
    target.handleNameHintTextView = null;
    target.saveButtonView = null;
    target.progressBar = null;
    target.noPostData = null;

    view7f0a011f.setOnClickListener(null);
    view7f0a011f = null;
  }
}
