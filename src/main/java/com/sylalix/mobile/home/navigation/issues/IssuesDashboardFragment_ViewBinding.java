/*
 * Binds the dashboard fragment's list, progress bar and empty-state text from its root view, and
 * sets them to null on unbind. Each lookup throws if the id is missing from the layout.
 */
package com.sylalix.mobile.home.navigation.issues;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class IssuesDashboardFragment_ViewBinding implements Unbinder {
  private IssuesDashboardFragment target;

  @UiThread
  public IssuesDashboardFragment_ViewBinding(IssuesDashboardFragment target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.all_locations_listview, "field 'expandableListView'", ExpandableListView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuesDashboardFragment target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.progressbar = null;
    target.noPostsData = null;
  }
}
