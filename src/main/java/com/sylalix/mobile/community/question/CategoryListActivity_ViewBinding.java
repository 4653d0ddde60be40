/*
 * Wires CategoryListActivity's views. The constructor looks up the back button, list, progress bar
 * and empty-state text in the given root, stores them in the activity's fields, and routes
 * back-button clicks to onBackButtonClick. unbind reverses this by nulling those fields and the
 * click listener, and may run only once.
 */
package com.sylalix.mobile.community.question;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  private View view7f0a00eb;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(final CategoryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_btn is absent from the layout; the message names the field
    // and the method that needed it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButtonView' and method 'onBackButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.back_btn, "field 'backButtonView'", ImageButton.class);
    view7f0a00eb = view;
    // Debounced listener, so a quick burst of taps triggers a single onBackButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'progressbar'", ProgressBar.class);
    target.noPostsData = Utils.findRequiredViewAsType(source, R.id.tv_no_postData, "field 'noPostsData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // target doubles as a bound flag: after the first unbind it is null, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButtonView = null;
    target.recyclerView = null;
    target.progressbar = null;
    target.noPostsData = null;

    view7f0a00eb.setOnClickListener(null);
    view7f0a00eb = null;
  }
}
