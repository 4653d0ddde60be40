/*
 * Binds the google_mapbelow_lollypop layout with the same eight child fields, types and id lookups
 * as GoogleMapLayoutBinding. Code can read views by identical names from either one, though the
 * two classes share no type beyond ViewBinding. inflate builds the tree from this layout's
 * resource and passes it to bind, which resolves the children in field order and throws on the
 * first missing one. The root must be a RelativeLayout, and all fields are fixed once the private
 * constructor runs.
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

public final class GoogleMapbelowLollypopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * close and btnBackSearch are both ImageButtons found under separate ids; bind attaches no
   * listeners to either.
   */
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

  @NonNull
  public final RelativeLayout radiusLayout;

  @NonNull
  public final NumberIndicatorSeekBar radiusSelection;

  @NonNull
  public final CustomFontTextView radiusTv;

  private GoogleMapbelowLollypopBinding(@NonNull RelativeLayout rootView,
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
  public static GoogleMapbelowLollypopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleMapbelowLollypopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout resource is the only difference from GoogleMapLayoutBinding's inflate; the view
    // ids searched in bind are the same.
    View root = inflater.inflate(R.layout.google_mapbelow_lollypop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleMapbelowLollypopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // On a null lookup, the break leaves id naming the view that failed. For example, a layout
    // lacking btnBackSearch fails on the very first check and reports btnBackSearch even if other
    // views are also absent.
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

      // The only place an instance is created; the RelativeLayout cast comes after all eight
      // lookups succeed.
      return new GoogleMapbelowLollypopBinding((RelativeLayout) rootView, btnBackSearch, close,
          locationMarker, locationName, mainLayout, radiusLayout, radiusSelection, radiusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
