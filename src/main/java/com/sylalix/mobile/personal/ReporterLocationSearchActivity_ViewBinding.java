/*
 * Gives the activity's @BindView fields their views: it finds the back button, the list and the
 * search bar by id under a root view, which is the window's decor view when only the activity is
 * passed. Butter Knife throws if a required view is missing or has the wrong type. unbind nulls
 * the same fields and clears the target.
 */
package com.sylalix.mobile.personal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class ReporterLocationSearchActivity_ViewBinding implements Unbinder {
  private ReporterLocationSearchActivity target;

  @UiThread
  public ReporterLocationSearchActivity_ViewBinding(ReporterLocationSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReporterLocationSearchActivity_ViewBinding(ReporterLocationSearchActivity target,
      View source) {
    this.target = target;

    target.backButtonView = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButtonView'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.searchLocationLayout = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocationLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterLocationSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButtonView = null;
    target.recyclerView = null;
    target.searchLocationLayout = null;
  }
}
