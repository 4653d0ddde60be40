/*
 * Binds the view with id child_progressbar into the activity's customprogress field, searching
 * either the window's decor view or a given root view, and clears that field again on unbind.
 */
package com.sylalix.mobile.location;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class GoogleLocationSearchActivity_ViewBinding implements Unbinder {
  private GoogleLocationSearchActivity target;

  @UiThread
  public GoogleLocationSearchActivity_ViewBinding(GoogleLocationSearchActivity target) {
    // Without an explicit source, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleLocationSearchActivity_ViewBinding(GoogleLocationSearchActivity target,
      View source) {
    this.target = target;

    target.customprogress = Utils.findRequiredViewAsType(source, R.id.child_progressbar, "field 'customprogress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleLocationSearchActivity target = this.target;
    // A second unbind throws, since target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customprogress = null;
  }
}
