/*
 * Connects GenresListActivity's annotated view fields to views found under a root view and routes
 * back-button clicks to onBackButtonClick, then undoes all of this on unbind. Binding must happen
 * after setContentView so that the required views exist; a missing id throws instead of leaving a
 * null field.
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

public class GenresListActivity_ViewBinding implements Unbinder {
  private GenresListActivity target;

  private View backButtonView;

  @UiThread
  public GenresListActivity_ViewBinding(GenresListActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenresListActivity_ViewBinding(final GenresListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the view is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButtonView' and method 'onBackButtonClick'");
    target.backButtonView = Utils.castView(view, R.id.back_btn, "field 'backButtonView'", ImageButton.class);
    backButtonView = view;
    // The debouncing listener ignores repeated clicks that arrive before it re-enables itself
    // after a handled click, so a quick double tap gives one back press.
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
    GenresListActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButtonView = null;
    target.recyclerView = null;
    target.progressbar = null;
    target.noPostsData = null;

    // The listener is removed from the saved view so that it no longer refers to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
