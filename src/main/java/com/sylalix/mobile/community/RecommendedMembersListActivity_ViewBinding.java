/*
 * Connects RecommendedMembersListActivity's annotated fields and back-button handler to views in
 * its layout. The constructor finds the list, progress bar and empty-text view by id, failing if
 * one is missing or of the wrong type. It also attaches a debounced click listener that calls
 * onBackBtnClicked. unbind undoes this by clearing the fields and the listener.
 */
package com.sylalix.mobile.community;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class RecommendedMembersListActivity_ViewBinding implements Unbinder {
  private RecommendedMembersListActivity target;

  private View btnBackEditProfileView;

  @UiThread
  public RecommendedMembersListActivity_ViewBinding(RecommendedMembersListActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendedMembersListActivity_ViewBinding(final RecommendedMembersListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'mRecyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btnBackEditProfile, "method 'onBackBtnClicked'");
    btnBackEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackBtnClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedMembersListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.progressbar = null;
    target.noPostsData = null;

    btnBackEditProfileView.setOnClickListener(null);
    btnBackEditProfileView = null;
  }
}
