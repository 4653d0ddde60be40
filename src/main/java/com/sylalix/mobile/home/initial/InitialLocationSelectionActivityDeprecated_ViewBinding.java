/*
 * Connects the view fields of InitialLocationSelectionActivityDeprecated to the views in its
 * layout, and later releases them. The one-argument constructor uses the activity window's decor
 * view as the lookup root. The two-argument constructor resolves each id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. unbind
 * sets every bound field to null and works only once per binding.
 */
package com.sylalix.mobile.home.initial;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;

public class InitialLocationSelectionActivityDeprecated_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private InitialLocationSelectionActivityDeprecated target;

  @UiThread
  public InitialLocationSelectionActivityDeprecated_ViewBinding(
      InitialLocationSelectionActivityDeprecated target) {
    // Uses the decor view as the lookup root, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitialLocationSelectionActivityDeprecated_ViewBinding(
      InitialLocationSelectionActivityDeprecated target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the id is not found or
    // the view is not the requested class.
    target.searchLocationView = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocationView'", ImageView.class);
    target.locationAccuracyView = Utils.findRequiredViewAsType(source, R.id.low_accuracy_text, "field 'locationAccuracyView'", TextView.class);
    target.currentLocationView = Utils.findRequiredViewAsType(source, R.id.current_location_subtitle, "field 'currentLocationView'", TextView.class);
    target.skipLocationView = Utils.findRequiredViewAsType(source, R.id.location_skip, "field 'skipLocationView'", TextView.class);
    target.layoutCurrentLocationView = Utils.findRequiredViewAsType(source, R.id.layout_current_location, "field 'layoutCurrentLocationView'", LinearLayout.class);
    target.otherCitiesView = Utils.findRequiredViewAsType(source, R.id.other_cities, "field 'otherCitiesView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'progressBarView'", ProgressBar.class);
    target.selectedLocationLayout = Utils.findRequiredViewAsType(source, R.id.selected_location_layout, "field 'selectedLocationLayout'", RelativeLayout.class);
    target.selectedLocationView = Utils.findRequiredViewAsType(source, R.id.selected_location_view, "field 'selectedLocationView'", FlowLayout.class);
    target.doneLocationsView = Utils.findRequiredViewAsType(source, R.id.done_text, "field 'doneLocationsView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InitialLocationSelectionActivityDeprecated target = this.target;
    // A second unbind throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views it held.
    target.searchLocationView = null;
    target.locationAccuracyView = null;
    target.currentLocationView = null;
    target.skipLocationView = null;
    target.layoutCurrentLocationView = null;
    target.otherCitiesView = null;
    target.recyclerView = null;
    target.progressBarView = null;
    target.selectedLocationLayout = null;
    target.selectedLocationView = null;
    target.doneLocationsView = null;
  }
}
