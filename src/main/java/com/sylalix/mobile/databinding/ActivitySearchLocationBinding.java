/*
 * Binds the location-search layout, whose root is a RelativeLayout, to six typed view fields. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up each view by id in
 * field order and either builds the binding or throws a NullPointerException naming the first
 * absent view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * No field aliases the root here, so every public view must be found by id beneath it.
 */
public final class ActivitySearchLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final CardView card;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final CustomFontTextView detectLocation;

  @NonNull
  public final EditText locationName;

  @NonNull
  public final ListView locationsList;

  private ActivitySearchLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull CardView card,
      @NonNull ProgressBar childProgressbar, @NonNull CustomFontTextView detectLocation,
      @NonNull EditText locationName, @NonNull ListView locationsList) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.card = card;
    this.childProgressbar = childProgressbar;
    this.detectLocation = detectLocation;
    this.locationName = locationName;
    this.locationsList = locationsList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root, which bind later casts to
    // RelativeLayout; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.activity_search_location, parent, false);
    // A null parent with attachToParent set to true fails at addView, so callers asking to attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = (ImageButton) rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel-cased. The error message is
      // built from the id, so a missing one reads "com.sylalix.mobile:id/child_progressbar", not
      // the field name.
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = (ProgressBar) rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.detect_location;
      CustomFontTextView detectLocation = (CustomFontTextView) rootView.findViewById(id);
      if (detectLocation == null) {
        break missingId;
      }

      id = R.id.locationName;
      EditText locationName = (EditText) rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.locations_list;
      ListView locationsList = (ListView) rootView.findViewById(id);
      if (locationsList == null) {
        break missingId;
      }

      // Reached only if none of the six lookups broke out. The root cast happens only here, so a
      // non-RelativeLayout root surfaces as ClassCastException after all views were found.
      return new ActivitySearchLocationBinding((RelativeLayout) rootView, btnBackSearch, card,
          childProgressbar, detectLocation, locationName, locationsList);
    }
    // Example: if locations_list is the only view absent, every earlier lookup passes and the
    // message ends with "com.sylalix.mobile:id/locations_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
