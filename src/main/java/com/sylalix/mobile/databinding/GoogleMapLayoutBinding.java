/*
 * Binds the google_map_layout tree: a RelativeLayout root containing two ImageButtons, a marker
 * ImageView, two CustomFontTextViews, a FrameLayout, a nested RelativeLayout and a
 * NumberIndicatorSeekBar. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the eight children one after another in field order and constructs the holder only when
 * each lookup returns a view. The fields are final and set once in the private constructor, so a
 * binding keeps referring to the tree it was built from.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.NumberIndicatorSeekBar;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class GoogleMapLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackSearch;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageView locationMarker;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * A RelativeLayout separate from the root, found by id; the root itself is never searched for.
   */
  @NonNull
  public final RelativeLayout radiusLayout;

  @NonNull
  public final NumberIndicatorSeekBar radiusSelection;

  @NonNull
  public final CustomFontTextView radiusTv;

  private GoogleMapLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackSearch, @NonNull ImageButton close,
      @NonNull ImageView locationMarker, @NonNull CustomFontTextView locationName,
      @NonNull FrameLayout mainLayout, @NonNull RelativeLayout radiusLayout,
      @NonNull NumberIndicatorSeekBar radiusSelection, @NonNull CustomFontTextView radiusTv) {
    this.rootView = rootView;
    this.btnBackSearch = btnBackSearch;
    this.close = close;
    this.locationMarker = locationMarker;
    this.locationName = locationName;
    this.mainLayout = mainLayout;
    this.radiusLayout = radiusLayout;
    this.radiusSelection = radiusSelection;
    this.radiusTv = radiusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching waits for the attachToParent check so
    // the view is not added twice.
    View root = inflater.inflate(R.layout.google_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleMapLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Eight lookups share one id variable, and each assignment comes before its findViewById, so a
    // break always reports the view that just came back null. For example, if every child up to
    // main_layout exists but radius_layout does not, id is R.id.radius_layout, and
    // radius_selection and radius_tv are never searched.
    missingId: {
      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.location_marker;
      ImageView locationMarker = rootView.findViewById(id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.locationName;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.main_layout;
      FrameLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.radius_layout;
      RelativeLayout radiusLayout = rootView.findViewById(id);
      if (radiusLayout == null) {
        break missingId;
      }

      id = R.id.radius_selection;
      NumberIndicatorSeekBar radiusSelection = rootView.findViewById(id);
      if (radiusSelection == null) {
        break missingId;
      }

      id = R.id.radius_tv;
      CustomFontTextView radiusTv = rootView.findViewById(id);
      if (radiusTv == null) {
        break missingId;
      }

      // Reached only when all eight locals are non-null, which is what the @NonNull annotations on
      // the fields depend on.
      return new GoogleMapLayoutBinding((RelativeLayout) rootView, btnBackSearch, close,
          locationMarker, locationName, mainLayout, radiusLayout, radiusSelection, radiusTv);
    }
    // Turns the numeric id into its full resource name, so the message names the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
