/*
 * Gives typed access to pv_ad_image_item: a FrameLayout root holding a small attribution text, a
 * TopAlignedImageView media view and a video icon. Each inflate overload builds the tree and hands
 * it to bind. bind resolves the three children in order and throws a NullPointerException naming
 * the first one that is absent. It then casts the root to FrameLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class PvAdImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final TopAlignedImageView nativeAdMedia;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Private, so objects exist only after bind has confirmed that all three children are present.
   */
  private PvAdImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull TopAlignedImageView nativeAdMedia, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdMedia = nativeAdMedia;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAdImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root ends up with no layout params from the XML and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAdImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching is a separate addView step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pv_ad_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAdImageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned just before each lookup, leaving the block early always carries the
    // id that failed.
    missingId: {
      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = (EnglishFontTextView) rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      TopAlignedImageView nativeAdMedia = (TopAlignedImageView) rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      // The same video_icon id is also looked up by PvAdHeaderSliderImageItemBinding. Each search
      // runs only within its own rootView, so the two layouts do not interfere.
      id = R.id.video_icon;
      ImageView videoIcon = (ImageView) rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout passes all three lookups and only fails here with
      // ClassCastException.
      return new PvAdImageItemBinding((FrameLayout) rootView, nativeAdAttributionSmall, nativeAdMedia,
          videoIcon);
    }
    // For example, if native_ad_media is absent, id stays at that value from the second check, and
    // its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
