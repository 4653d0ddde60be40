/*
 * Binds OccupationSearchActivity's list, search field, progress bar and empty-state text to their
 * layout views, and sends clicks on the back button to backButton. Lookups are required and typed,
 * so a missing or mismatched view fails during binding. unbind nulls those fields, detaches the
 * click listener, and throws if called a second time.
 */
package com.sylalix.mobile.profile.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class OccupationSearchActivity_ViewBinding implements Unbinder {
  private OccupationSearchActivity target;

  /**
   * Holds the back button so unbind can detach its listener later.
   */
  private View view7f0a00eb;

  @UiThread
  public OccupationSearchActivity_ViewBinding(OccupationSearchActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupationSearchActivity_ViewBinding(final OccupationSearchActivity target, View source) {
    this.target = target;

    View view;
    target.occupationList = Utils.findRequiredViewAsType(source, R.id.occupation_list, "field 'occupationList'", ListView.class);
    target.autoCompleteOccupationName = Utils.findRequiredViewAsType(source, R.id.et_occupation_search, "field 'autoCompleteOccupationName'", EditText.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressBar'", ProgressBar.class);
    target.noPostData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'backButton'");
    view7f0a00eb = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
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
    OccupationSearchActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.occupationList = null;
    target.autoCompleteOccupationName = null;
    target.progressBar = null;
    target.noPostData = null;

    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
