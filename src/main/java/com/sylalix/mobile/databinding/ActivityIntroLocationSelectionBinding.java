/*
 * Binds each view of the activity_intro_location_selection layout to a typed, final field so
 * callers can use the views without their own lookups. Either inflate overload inflates that
 * layout and passes the new root to bind, or bind can be called on a view that already holds the
 * layout. bind looks up 24 child views by id in a fixed order and builds the object only after
 * every lookup succeeds. The first id that finds nothing stops the search and is named in a
 * NullPointerException. The root must be a CoordinatorLayout, and getRoot returns that same view
 * so it can be placed on screen.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityIntroLocationSelectionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view bind searched, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field is final and set once in the constructor, and none is null once bind
   * returns, because bind throws before construction if any lookup comes back empty.
   */
  @NonNull
  public final View bottomView;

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
  public final CustomFontTextView hintTitle;

  @NonNull
  public final CircularToggle languageToggle;

  @NonNull
  public final LinearLayout layoutDetectMyLocation;

  @NonNull
  public final ProgressBar locationProgress;

  @NonNull
  public final CustomFontTextView noDataFound;

  /**
   * recyclerview and searchLocationsRecyclerview come from different ids, so they are two separate
   * RecyclerView instances and configuring one has no effect on the other.
   */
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
   * The field's type is the app's FlowLayout, and findViewById's generic result is cast to that
   * type on assignment. A view of another class under selected_location_view therefore makes bind
   * throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final FlowLayout selectedLocationView;

  @NonNull
  public final LinearLayout termsAndCondition;

  @NonNull
  public final CustomFontTextView termsAndConditionSubtitle;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so bind is the only way to get an instance and every instance has passed all null
   * checks; the arguments are stored without further checks.
   */
  private ActivityIntroLocationSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bottomView, @NonNull RelativeLayout buttonsViewLayout,
      @NonNull ImageView clearIcon, @NonNull CustomFontTextView detectLocationMyLocationSubtitle,
      @NonNull ImageView detectMyLocationImage, @NonNull RelativeLayout detectMyLocationLayoutView,
      @NonNull CustomFontTextView detectMyLocationTitle, @NonNull LinearLayout headerLayout,
      @NonNull CustomFontTextView hintText, @NonNull CustomFontTextView hintTitle,
      @NonNull CircularToggle languageToggle, @NonNull LinearLayout layoutDetectMyLocation,
      @NonNull ProgressBar locationProgress, @NonNull CustomFontTextView noDataFound,
      @NonNull RecyclerView recyclerview, @NonNull EditText searchLocation,
      @NonNull RecyclerView searchLocationsRecyclerview,
      @NonNull RelativeLayout selectedLocationLayout,
      @NonNull LinearLayout selectedLocationLayoutView,
      @NonNull LinearLayout selectedLocationSectionView, @NonNull FlowLayout selectedLocationView,
      @NonNull LinearLayout termsAndCondition,
      @NonNull CustomFontTextView termsAndConditionSubtitle, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.buttonsViewLayout = buttonsViewLayout;
    this.clearIcon = clearIcon;
    this.detectLocationMyLocationSubtitle = detectLocationMyLocationSubtitle;
    this.detectMyLocationImage = detectMyLocationImage;
    this.detectMyLocationLayoutView = detectMyLocationLayoutView;
    this.detectMyLocationTitle = detectMyLocationTitle;
    this.headerLayout = headerLayout;
    this.hintText = hintText;
    this.hintTitle = hintTitle;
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
    this.termsAndCondition = termsAndCondition;
    this.termsAndConditionSubtitle = termsAndConditionSubtitle;
    this.title = title;
  }

  /**
   * Returns the root that bind received, so the caller attaches this view and not any single
   * child.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a parent and is left
   * detached; the caller must add it to a window or container itself.
   */
  @NonNull
  public static ActivityIntroLocationSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroLocationSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root;
    // with true it would return parent, and bind would search the wrong view. A non-null parent
    // here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_intro_location_selection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required view is missing, the root is
    // already inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view that holds this layout, whether it was inflated here or elsewhere; the
   * result is built only from rootView and its descendants.
   */
  @NonNull
  public static ActivityIntroLocationSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and lands on the error code after it.
    // Success returns from inside the block, so the code after it runs only when a lookup found
    // nothing.
    missingId: {
      // findViewById searches rootView and all its descendants. Lookups run in this order: if both
      // hint_text and title are absent, hint_text is reported, since it is checked first and the
      // search stops there.
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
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

      id = R.id.hint_title;
      CustomFontTextView hintTitle = rootView.findViewById(id);
      if (hintTitle == null) {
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

      id = R.id.terms_and_condition;
      LinearLayout termsAndCondition = rootView.findViewById(id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_subtitle;
      CustomFontTextView termsAndConditionSubtitle = rootView.findViewById(id);
      if (termsAndConditionSubtitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all 24 lookups succeed, so a root of another
      // class throws ClassCastException here rather than a missing-view error.
      return new ActivityIntroLocationSelectionBinding((CoordinatorLayout) rootView, bottomView,
          buttonsViewLayout, clearIcon, detectLocationMyLocationSubtitle, detectMyLocationImage,
          detectMyLocationLayoutView, detectMyLocationTitle, headerLayout, hintText, hintTitle,
          languageToggle, layoutDetectMyLocation, locationProgress, noDataFound, recyclerview,
          searchLocation, searchLocationsRecyclerview, selectedLocationLayout,
          selectedLocationLayoutView, selectedLocationSectionView, selectedLocationView,
          termsAndCondition, termsAndConditionSubtitle, title);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into
    // package:type/entry form, so a missing clear_icon is reported with a name ending in
    // :id/clear_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads. The message
    // names only the first missing id, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
