/*
 * Wires LocationSearchActivity's view fields to views in its layout and routes back-button clicks
 * to backButtonClick. The constructor looks up each id under the given root and stores the result
 * in the activity's field. unbind reverses this by nulling every field and detaching the click
 * listener. Binding must run after the layout is in place, and unbind may run only once.
 */
package com.sylalix.mobile.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.customviews.customtoggle.CircularToggle;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  /**
   * Keeps the back button so that unbind can remove the listener attached here.
   */
  private View view7f0a00ec;

  @UiThread
  public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type, and the error message names the field.
    target.searchLocationView = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocationView'", EditText.class);
    target.headerLayoutView = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayoutView'", LinearLayout.class);
    target.searchLocationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_locations_recyclerview, "field 'searchLocationsRecyclerView'", RecyclerView.class);
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintTextView'", TextView.class);
    target.noDataFoundTextView = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'noDataFoundTextView'", TextView.class);
    target.clearIconView = Utils.findRequiredViewAsType(source, R.id.clear_icon, "field 'clearIconView'", ImageView.class);
    target.languageToggleButtonView = Utils.findRequiredViewAsType(source, R.id.language_toggle, "field 'languageToggleButtonView'", CircularToggle.class);
    target.detectMyLocationLayoutView = Utils.findRequiredViewAsType(source, R.id.layout_detect_my_location, "field 'detectMyLocationLayoutView'", LinearLayout.class);
    target.detectMyLocationTitleView = Utils.findRequiredViewAsType(source, R.id.detect_my_location_title, "field 'detectMyLocationTitleView'", TextView.class);
    target.detectMyLocationSubtitle = Utils.findRequiredViewAsType(source, R.id.detect_location_my_location_subtitle, "field 'detectMyLocationSubtitle'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.selectedLocationSectionView = Utils.findRequiredViewAsType(source, R.id.selected_location_section_view, "field 'selectedLocationSectionView'", LinearLayout.class);
    target.selectedLocationLayoutView = Utils.findRequiredViewAsType(source, R.id.selected_location_layout_view, "field 'selectedLocationLayoutView'", LinearLayout.class);
    target.selectedLocationLayout = Utils.findRequiredViewAsType(source, R.id.selected_location_layout, "field 'selectedLocationLayout'", RelativeLayout.class);
    target.selectedLocationView = Utils.findRequiredViewAsType(source, R.id.selected_location_view, "field 'selectedLocationView'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progressBarView = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'progressBarView'", ProgressBar.class);
    // Found as a plain View because only its click is bound; no field holds it.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClick'");
    view7f0a00ec = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run the
    // re-enable it posts, so a burst of taps in one frame reaches backButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backButtonClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSearchActivity target = this.target;
    // Clearing the target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchLocationView = null;
    target.headerLayoutView = null;
    target.searchLocationsRecyclerView = null;
    target.hintTextView = null;
    target.noDataFoundTextView = null;
    target.clearIconView = null;
    target.languageToggleButtonView = null;
    target.detectMyLocationLayoutView = null;
    target.detectMyLocationTitleView = null;
    target.detectMyLocationSubtitle = null;
    target.titleTextView = null;
    target.selectedLocationSectionView = null;
    target.selectedLocationLayoutView = null;
    target.selectedLocationLayout = null;
    target.selectedLocationView = null;
    target.recyclerView = null;
    target.progressBarView = null;

    // Removing the listener drops its hold on the activity through the captured target.
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
  }
}
