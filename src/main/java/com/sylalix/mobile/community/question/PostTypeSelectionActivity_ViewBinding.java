/*
 * Connects PostTypeSelectionActivity to its layout. The constructor stores the post-type list in
 * the activity's recyclerView field and wires the close button to backButton. unbind reverses both
 * steps and may run only once per binding.
 */
package com.sylalix.mobile.community.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

/**
 * Binds the views of PostTypeSelectionActivity: the list of post types and the close button.
 */
public class PostTypeSelectionActivity_ViewBinding implements Unbinder {
  private PostTypeSelectionActivity target;

  private View view_close;

  @UiThread
  public PostTypeSelectionActivity_ViewBinding(PostTypeSelectionActivity target) {
    // With no view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTypeSelectionActivity_ViewBinding(final PostTypeSelectionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view_close = Utils.findRequiredView(source, R.id.close_button, "method 'backButton'");
    // The debouncing listener drops rapid repeat taps, so backButton runs once for a quick double
    // tap.
    view_close.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTypeSelectionActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removes the listener so the button no longer holds a reference to the activity.
    view_close.setOnClickListener(null);
    view_close = null;
  }
}
