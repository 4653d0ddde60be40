/*
 * Fills the activity's @BindView fields from a root view by id, and clears them again on unbind.
 */
package com.sylalix.mobile.community.userslist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class UsersListActivity_ViewBinding implements Unbinder {
  private UsersListActivity target;

  @UiThread
  public UsersListActivity_ViewBinding(UsersListActivity target) {
    // With no root view given, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsersListActivity_ViewBinding(UsersListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class for the typed lookups,
    // fails here with an error that names the field.
    target.bottomProgressBar = Utils.findRequiredView(source, R.id.progressBarBottom, "field 'bottomProgressBar'");
    target.btnFilter = Utils.findRequiredViewAsType(source, R.id.btnSearchFilter, "field 'btnFilter'", ImageButton.class);
    target.btnBackSearch = Utils.findRequiredViewAsType(source, R.id.btnBackSearch, "field 'btnBackSearch'", ImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNoPosts = Utils.findRequiredViewAsType(source, R.id.tvNoPosts, "field 'tvNoPosts'", TextView.class);
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tvKeywordPref, "field 'tvKeyword'", TextView.class);
    target.iv_start_button = Utils.findRequiredViewAsType(source, R.id.scrolltotop, "field 'iv_start_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersListActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the activity no longer holds its views.
    target.bottomProgressBar = null;
    target.btnFilter = null;
    target.btnBackSearch = null;
    target.mRecyclerView = null;
    target.tvNoPosts = null;
    target.tvKeyword = null;
    target.iv_start_button = null;
  }
}
