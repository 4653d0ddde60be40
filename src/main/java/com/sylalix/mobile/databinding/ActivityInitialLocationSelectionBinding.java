/*
 * Gives typed access to the fourteen required views of the activity_initial_location_selection
 * layout, under a CoordinatorLayout root. Either inflate overload creates the tree and hands its
 * root to bind. bind looks up each id in a fixed order and stops at the first one not found,
 * throwing with its name; otherwise it passes all fourteen to the private constructor. A returned
 * instance therefore never holds a null field, and it only keeps references without changing any
 * view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.FlowLayout;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityInitialLocationSelectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CoordinatorLayout, so callers get the concrete
   * root type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CustomFontTextView currentLocationSubtitle;

  @NonNull
  public final CustomFontTextView currentLocationTitle;

  @NonNull
  public final ImageView currentLocationView;

  @NonNull
  public final CustomFontTextView doneText;

  @NonNull
  public final LinearLayout layoutCurrentLocation;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final CustomFontTextView locationSkip;

  @NonNull
  public final CustomFontTextView lowAccuracyText;

  @NonNull
  public final CustomFontTextView otherCities;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView searchLocation;

  @NonNull
  public final RelativeLayout selectedLocationLayout;

  /**
   * Typed as the app's own FlowLayout, so the view with this id in the XML must be that class or a
   * subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final FlowLayout selectedLocationView;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Only bind calls this, after confirming each argument is non-null; the constructor just stores
   * them.
   */
  private ActivityInitialLocationSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomFontTextView currentLocationSubtitle,
      @NonNull CustomFontTextView currentLocationTitle, @NonNull ImageView currentLocationView,
      @NonNull CustomFontTextView doneText, @NonNull LinearLayout layoutCurrentLocation,
      @NonNull ProgressBar locationProgress, @NonNull CustomFontTextView locationSkip,
      @NonNull CustomFontTextView lowAccuracyText, @NonNull CustomFontTextView otherCities,
      @NonNull RecyclerView recyclerview, @NonNull ImageView searchLocation,
      @NonNull RelativeLayout selectedLocationLayout, @NonNull FlowLayout selectedLocationView,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.currentLocationSubtitle = currentLocationSubtitle;
    this.currentLocationTitle = currentLocationTitle;
    this.currentLocationView = currentLocationView;
    this.doneText = doneText;
    this.layoutCurrentLocation = layoutCurrentLocation;
    this.locationProgress = locationProgress;
    this.locationSkip = locationSkip;
    this.lowAccuracyText = lowAccuracyText;
    this.otherCities = otherCities;
    this.recyclerview = recyclerview;
    this.searchLocation = searchLocation;
    this.selectedLocationLayout = selectedLocationLayout;
    this.selectedLocationView = selectedLocationView;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no LayoutParams from
    // the XML's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own. The parent, when given, only supplies LayoutParams, so
    // root is this layout's top view, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_initial_location_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent has to be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialLocationSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // Every lookup sets id first, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.current_location_subtitle;
      CustomFontTextView currentLocationSubtitle = rootView.findViewById(id);
      if (currentLocationSubtitle == null) {
        break missingId;
      }

      id = R.id.current_location_title;
      CustomFontTextView currentLocationTitle = rootView.findViewById(id);
      if (currentLocationTitle == null) {
        break missingId;
      }

      id = R.id.current_location_view;
      ImageView currentLocationView = rootView.findViewById(id);
      if (currentLocationView == null) {
        break missingId;
      }

      id = R.id.done_text;
      CustomFontTextView doneText = rootView.findViewById(id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.layout_current_location;
      LinearLayout layoutCurrentLocation = rootView.findViewById(id);
      if (layoutCurrentLocation == null) {
        break missingId;
      }

      // If location_progress is missing, the five earlier lookups have passed and the message
      // names location_progress, even when later ids such as title are missing too.
      id = R.id.location_progress;
      ProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.location_skip;
      CustomFontTextView locationSkip = rootView.findViewById(id);
      if (locationSkip == null) {
        break missingId;
      }

      id = R.id.low_accuracy_text;
      CustomFontTextView lowAccuracyText = rootView.findViewById(id);
      if (lowAccuracyText == null) {
        break missingId;
      }

      id = R.id.other_cities;
      CustomFontTextView otherCities = rootView.findViewById(id);
      if (otherCities == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_location;
      ImageView searchLocation = rootView.findViewById(id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.selected_location_layout;
      RelativeLayout selectedLocationLayout = rootView.findViewById(id);
      if (selectedLocationLayout == null) {
        break missingId;
      }

      id = R.id.selected_location_view;
      FlowLayout selectedLocationView = rootView.findViewById(id);
      if (selectedLocationView == null) {
        break missingId;
      }

      // This is the last check; a layout that lacks only title still fails here and builds no
      // instance.
      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast then requires the root to be a
      // CoordinatorLayout and throws ClassCastException for any other type.
      return new ActivityInitialLocationSelectionBinding((CoordinatorLayout) rootView,
          currentLocationSubtitle, currentLocationTitle, currentLocationView, doneText,
          layoutCurrentLocation, locationProgress, locationSkip, lowAccuracyText, otherCities,
          recyclerview, searchLocation, selectedLocationLayout, selectedLocationView, title);
    }
    // getResourceName converts the int id into its full package:id/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
