/*
 * Gives typed references to a news item laid out by R.layout.nearby_news_sub_item: a
 * RelativeLayout root with two ImageViews, a CardView, an inner RelativeLayout and five
 * CustomFontTextViews. inflate passes the tree to bind, which resolves all nine IDs in a fixed
 * order, from image to video_icon. bind then passes them, with the root, to the private
 * constructor. Unlike the see-all item, no field is taken from the root; relativeLayout is found
 * by ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NearbyNewsSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final CustomFontTextView label;

  @NonNull
  public final CustomFontTextView recommendedDot;

  /**
   * Looked up by relative_layout. If the root itself carried that ID, findViewById would return
   * the root, since the search includes the root view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CustomFontTextView source;

  @NonNull
  public final CustomFontTextView time;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private: instances come only from bind after all nine lookups succeed, so no field is null.
   */
  private NearbyNewsSubItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CardView imageLayout, @NonNull CustomFontTextView label,
      @NonNull CustomFontTextView recommendedDot, @NonNull RelativeLayout relativeLayout,
      @NonNull CustomFontTextView source, @NonNull CustomFontTextView time,
      @NonNull CustomFontTextView title, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.label = label;
    this.recommendedDot = recommendedDot;
    this.relativeLayout = relativeLayout;
    this.source = source;
    this.time = time;
    this.title = title;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyNewsSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyNewsSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root rather than the parent, and bind must
    // receive that root. A parent passed here only contributes layout params, and attachToParent
    // true requires it to be non-null.
    View root = inflater.inflate(R.layout.nearby_news_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyNewsSubItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: image is first and
      // video_icon is last.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.label;
      CustomFontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recommended_dot;
      CustomFontTextView recommendedDot = rootView.findViewById(id);
      if (recommendedDot == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.source;
      CustomFontTextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.time;
      CustomFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The see-all item also uses the title ID, but each lookup runs only inside this item's own
      // tree, so the two never collide.
      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      return new NearbyNewsSubItemBinding((RelativeLayout) rootView, image, imageLayout, label,
          recommendedDot, relativeLayout, source, time, title, videoIcon);
    }
    // Example: if only video_icon is absent, the first eight lookups pass and id ends as
    // R.id.video_icon. The message then names a resource ending in id/video_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
