/*
 * Connects the initial location selection activity to the views in its layout, and later
 * disconnects them. The constructor finds nineteen views by resource id under a root view and
 * assigns each one to a field of the activity. unbind sets those same fields back to null. The
 * binding keeps the activity in its own field between the two calls, and that field also records
 * whether unbind has already run. So the order is: construct once, then unbind at most once.
 */
package com.sylalix.mobile.home.initial;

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
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.customviews.customtoggle.CircularToggle;

public class InitialLocationSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are bound; it becomes null in unbind, which is how a second
     * unbind is detected.
     */
    private InitialLocationSelectionActivity target;

    @UiThread
    public InitialLocationSelectionActivity_ViewBinding(InitialLocationSelectionActivity target) {
        // Uses the window's decor view as the search root, so every view in the window can be
        // found; the activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InitialLocationSelectionActivity_ViewBinding(InitialLocationSelectionActivity target, View source) {
        // Stored before any lookup so that unbind knows which activity to clear.
        this.target = target;

        // Each lookup throws an exception whose message names the field if the id is absent under
        // the source or the view has a different type, so every one of these views must exist in
        // the layout.
        target.headerLayoutView = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayoutView'", LinearLayout.class);
        target.searchLocationView = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocationView'", EditText.class);
        target.searchLocationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_locations_recyclerview, "field 'searchLocationsRecyclerView'", RecyclerView.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'hintTextView'", TextView.class);
        target.noDataFoundTextView = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'noDataFoundTextView'", TextView.class);
        target.clearIconView = Utils.findRequiredViewAsType(source, R.id.clear_icon, "field 'clearIconView'", ImageView.class);
        target.languageToggleButtonView = Utils.findRequiredViewAsType(source, R.id.language_toggle, "field 'languageToggleButtonView'", CircularToggle.class);
        target.detectMyLocationLayoutView = Utils.findRequiredViewAsType(source, R.id.layout_detect_my_location, "field 'detectMyLocationLayoutView'", LinearLayout.class);
        target.detectMyLocationTitleView = Utils.findRequiredViewAsType(source, R.id.detect_my_location_title, "field 'detectMyLocationTitleView'", TextView.class);
        target.detectMyLocationSubtitle = Utils.findRequiredViewAsType(source, R.id.detect_location_my_location_subtitle, "field 'detectMyLocationSubtitle'", TextView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
        target.hintTitleTextView = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'hintTitleTextView'", TextView.class);
        target.selectedLocationSectionView = Utils.findRequiredViewAsType(source, R.id.selected_location_section_view, "field 'selectedLocationSectionView'", LinearLayout.class);
        target.selectedLocationLayoutView = Utils.findRequiredViewAsType(source, R.id.selected_location_layout_view, "field 'selectedLocationLayoutView'", LinearLayout.class);
        target.selectedLocationLayout = Utils.findRequiredViewAsType(source, R.id.selected_location_layout, "field 'selectedLocationLayout'", RelativeLayout.class);
        target.selectedLocationView = Utils.findRequiredViewAsType(source, R.id.selected_location_view, "field 'selectedLocationView'", FlowLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.location_progress, "field 'progressBarView'", ProgressBar.class);
        target.termsAndConditionsSubTitleView = Utils.findRequiredViewAsType(source, R.id.terms_and_condition_subtitle, "field 'termsAndConditionsSubTitleView'", TextView.class);
    }

    /**
     * Subclasses that override this must call through, or the activity keeps its view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before the views are released, so a repeated
        // call fails fast on the null check.
        InitialLocationSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every bound view lets the views be collected even while the activity object is
        // still reachable.
        target.headerLayoutView = null;
        target.searchLocationView = null;
        target.searchLocationsRecyclerView = null;
        target.hintTextView = null;
        target.noDataFoundTextView = null;
        target.clearIconView = null;
        target.languageToggleButtonView = null;
        target.detectMyLocationLayoutView = null;
        target.detectMyLocationTitleView = null;
        target.detectMyLocationSubtitle = null;
        target.titleTextView = null;
        target.hintTitleTextView = null;
        target.selectedLocationSectionView = null;
        target.selectedLocationLayoutView = null;
        target.selectedLocationLayout = null;
        target.selectedLocationView = null;
        target.recyclerView = null;
        target.progressBarView = null;
        target.termsAndConditionsSubTitleView = null;
    }
}
