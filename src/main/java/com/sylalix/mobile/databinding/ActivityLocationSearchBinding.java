/*
 * Binds the views of the activity_location_search layout to typed fields so callers can reach them
 * without looking each one up again. A caller either uses inflate, which builds the view tree from
 * the layout and passes it to bind, or calls bind on a tree it already has. bind finds all
 * twenty-one required views by id under the root. Only when every one is present does it call the
 * private constructor, which stores them in public final fields, and getRoot then hands back the
 * root CoordinatorLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.sylalix.mobile.customviews.customtoggle.CircularToggle;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * The fields are set once, at bind time, so a view removed from the tree or replaced later is not
 * picked up here.
 */
public final class ActivityLocationSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed CoordinatorLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout buttonsViewLayout;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final CustomFontTextView detectLocationMyLocationSubtitle;

  @NonNull
  public final ImageView detectMyLocationImage;

  @NonNull
  public final RelativeLayout detectMyLocationLayoutView;

  @NonNull
  public final CustomFontTextView detectMyLocationTitle;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CustomFontTextView hintText;

  @NonNull
  public final CircularToggle languageToggle;

  @NonNull
  public final LinearLayout layoutDetectMyLocation;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final CustomFontTextView noDataFound;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final EditText searchLocation;

  @NonNull
  public final RecyclerView searchLocationsRecyclerview;

  @NonNull
  public final RelativeLayout selectedLocationLayout;

  @NonNull
  public final LinearLayout selectedLocationLayoutView;

  @NonNull
  public final LinearLayout selectedLocationSectionView;

  /**
   * A view with this id must really be a FlowLayout, or the assignment in bind fails with a
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final FlowLayout selectedLocationView;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so instances come only from bind, which passes every argument already checked as
   * non-null; each is stored unchanged.
   */
  private ActivityLocationSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout buttonsViewLayout,
      @NonNull ImageView clearIcon, @NonNull CustomFontTextView detectLocationMyLocationSubtitle,
      @NonNull ImageView detectMyLocationImage, @NonNull RelativeLayout detectMyLocationLayoutView,
      @NonNull CustomFontTextView detectMyLocationTitle, @NonNull LinearLayout headerLayout,
      @NonNull CustomFontTextView hintText, @NonNull CircularToggle languageToggle,
      @NonNull LinearLayout layoutDetectMyLocation, @NonNull ProgressBar locationProgress,
      @NonNull CustomFontTextView noDataFound, @NonNull RecyclerView recyclerview,
      @NonNull EditText searchLocation, @NonNull RecyclerView searchLocationsRecyclerview,
      @NonNull RelativeLayout selectedLocationLayout,
      @NonNull LinearLayout selectedLocationLayoutView,
      @NonNull LinearLayout selectedLocationSectionView,
      @NonNull FlowLayout selectedLocationView, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonsViewLayout = buttonsViewLayout;
    this.clearIcon = clearIcon;
    this.detectLocationMyLocationSubtitle = detectLocationMyLocationSubtitle;
    this.detectMyLocationImage = detectMyLocationImage;
    this.detectMyLocationLayoutView = detectMyLocationLayoutView;
    this.detectMyLocationTitle = detectMyLocationTitle;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.languageToggle = languageToggle;
    this.layoutDetectMyLocation = layoutDetectMyLocation;
    this.locationProgress = locationProgress;
    this.noDataFound = noDataFound;
    this.recyclerview = recyclerview;
    this.searchLocation = searchLocation;
    this.searchLocationsRecyclerview = searchLocationsRecyclerview;
    this.selectedLocationLayout = selectedLocationLayout;
    this.selectedLocationLayoutView = selectedLocationLayoutView;
    this.selectedLocationSectionView = selectedLocationSectionView;
    this.selectedLocationView = selectedLocationView;
    this.title = title;
  }

  /**
   * Returns the same root instance that bind received, on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no parent to build layout params for, so the layout_*
   * attributes on the layout's root element are ignored.
   */
  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and makes it return the inflated root
    // rather than the parent. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_location_search, parent, false);
    // Attaching is done by hand so that the view handed to bind is the layout's own root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view in the fresh tree goes through the same checks as a tree passed to bind directly.
    return bind(root);
  }

  /**
   * Works on a tree built by the caller too, such as one set as an activity's content view, as
   * long as its root is a CoordinatorLayout holding all the ids below.
   */
  @NonNull
  public static ActivityLocationSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves id naming the view that was missing, so only the first missing
    // view in this order is reported, even when several are absent.
    missingId: {
      id = R.id.back_button;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view has the id. Its generic result is cast to the declared type, so a view of another
      // class fails here instead of returning null.
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.buttons_view_layout;
      RelativeLayout buttonsViewLayout = rootView.findViewById(id);
      if (buttonsViewLayout == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.detect_location_my_location_subtitle;
      CustomFontTextView detectLocationMyLocationSubtitle = rootView.findViewById(id);
      if (detectLocationMyLocationSubtitle == null) {
        break missingId;
      }

      id = R.id.detect_my_location_image;
      ImageView detectMyLocationImage = rootView.findViewById(id);
      if (detectMyLocationImage == null) {
        break missingId;
      }

      id = R.id.detect_my_location_layout_view;
      RelativeLayout detectMyLocationLayoutView = rootView.findViewById(id);
      if (detectMyLocationLayoutView == null) {
        break missingId;
      }

      id = R.id.detect_my_location_title;
      CustomFontTextView detectMyLocationTitle = rootView.findViewById(id);
      if (detectMyLocationTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      CustomFontTextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.language_toggle;
      CircularToggle languageToggle = rootView.findViewById(id);
      if (languageToggle == null) {
        break missingId;
      }

      id = R.id.layout_detect_my_location;
      LinearLayout layoutDetectMyLocation = rootView.findViewById(id);
      if (layoutDetectMyLocation == null) {
        break missingId;
      }

      id = R.id.location_progress;
      ProgressBar locationProgress = rootView.findViewById(id);
      if (locationProgress == null) {
        break missingId;
      }

      id = R.id.no_data_found;
      CustomFontTextView noDataFound = rootView.findViewById(id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.search_location;
      EditText searchLocation = rootView.findViewById(id);
      if (searchLocation == null) {
        break missingId;
      }

      id = R.id.search_locations_recyclerview;
      RecyclerView searchLocationsRecyclerview = rootView.findViewById(id);
      if (searchLocationsRecyclerview == null) {
        break missingId;
      }

      id = R.id.selected_location_layout;
      RelativeLayout selectedLocationLayout = rootView.findViewById(id);
      if (selectedLocationLayout == null) {
        break missingId;
      }

      id = R.id.selected_location_layout_view;
      LinearLayout selectedLocationLayoutView = rootView.findViewById(id);
      if (selectedLocationLayoutView == null) {
        break missingId;
      }

      id = R.id.selected_location_section_view;
      LinearLayout selectedLocationSectionView = rootView.findViewById(id);
      if (selectedLocationSectionView == null) {
        break missingId;
      }

      id = R.id.selected_location_view;
      FlowLayout selectedLocationView = rootView.findViewById(id);
      if (selectedLocationView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CoordinatorLayout; this is
      // reached only after all twenty-one lookups have passed.
      return new ActivityLocationSearchBinding((CoordinatorLayout) rootView, backButton,
          buttonsViewLayout, clearIcon, detectLocationMyLocationSubtitle, detectMyLocationImage,
          detectMyLocationLayoutView, detectMyLocationTitle, headerLayout, hintText,
          languageToggle, layoutDetectMyLocation, locationProgress, noDataFound, recyclerview,
          searchLocation, searchLocationsRecyclerview, selectedLocationLayout,
          selectedLocationLayoutView, selectedLocationSectionView, selectedLocationView, title);
    }
    // getResourceName gives the full name of the id. For example, if buttons_view_layout is the
    // first absent view, the message ends with a name of the form package:id/buttons_view_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the view's readable name rather than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
