/*
 * Binds the custom_community_item_header layout, giving typed access to its text views, marker
 * image, redirect container and spacer view. inflate creates the tree with the inflater and
 * delegates to bind. bind first takes the root itself as customHeaderItemView, then finds the six
 * remaining views by ID in order. It throws on the first one that is absent, so a returned binding
 * never holds a null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CustomCommunityItemHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns both from the root rather than looking this one up by
   * ID.
   */
  @NonNull
  public final RelativeLayout customHeaderItemView;

  /**
   * Typed only as View, so callers can change visibility or layout but get no subclass methods
   * without a cast.
   */
  @NonNull
  public final View dummyViewCustom;

  @NonNull
  public final CustomFontTextView headerLayoutCustom;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final ImageView markerImageview;

  @NonNull
  public final LinearLayout newsMapRedirect;

  @NonNull
  public final CustomFontTextView textDistance;

  /**
   * Looked up by ID under the root; findViewById searches the root and its descendants, so the
   * first match in that search is the one bound.
   */
  @NonNull
  public final CustomFontTextView title;

  private CustomCommunityItemHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customHeaderItemView, @NonNull View dummyViewCustom,
      @NonNull CustomFontTextView headerLayoutCustom, @NonNull CustomFontTextView locationName,
      @NonNull ImageView markerImageview, @NonNull LinearLayout newsMapRedirect,
      @NonNull CustomFontTextView textDistance, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.customHeaderItemView = customHeaderItemView;
    this.dummyViewCustom = dummyViewCustom;
    this.headerLayoutCustom = headerLayoutCustom;
    this.locationName = locationName;
    this.markerImageview = markerImageview;
    this.newsMapRedirect = newsMapRedirect;
    this.textDistance = textDistance;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCommunityItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, as it is dereferenced to
   * add the view.
   */
  @NonNull
  public static CustomCommunityItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps control of when the view joins parent, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.custom_community_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCommunityItemHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup; a root of another type fails here with ClassCastException
      // before any ID is checked.
      RelativeLayout customHeaderItemView = (RelativeLayout) rootView;

      id = R.id.dummy_view_custom;
      View dummyViewCustom = rootView.findViewById(id);
      if (dummyViewCustom == null) {
        break missingId;
      }

      id = R.id.header_layout_custom;
      CustomFontTextView headerLayoutCustom = rootView.findViewById(id);
      if (headerLayoutCustom == null) {
        break missingId;
      }

      id = R.id.location_name;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.marker_imageview;
      ImageView markerImageview = rootView.findViewById(id);
      if (markerImageview == null) {
        break missingId;
      }

      id = R.id.newsMapRedirect;
      LinearLayout newsMapRedirect = rootView.findViewById(id);
      if (newsMapRedirect == null) {
        break missingId;
      }

      id = R.id.text_distance;
      CustomFontTextView textDistance = rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      // Last lookup; if only title is missing, the six earlier checks pass and the error names the
      // title ID.
      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CustomCommunityItemHeaderBinding((RelativeLayout) rootView, customHeaderItemView,
          dummyViewCustom, headerLayoutCustom, locationName, markerImageview, newsMapRedirect,
          textDistance, title);
    }
    // The name comes from the root's resources, so the root must belong to a context that can
    // resolve this layout's IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
