/*
 * Binds the recommended_ad_sub_item layout, whose RelativeLayout root is also exposed as
 * adSmallLayout, along with the native ad view and six further child views. The inflate overloads
 * build the layout and pass its root to bind. bind checks seven ids in order and throws, naming
 * the first that is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class RecommendedAdSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, not a child. bind fills it by casting the root, so it has no lookup
   * and can never be reported missing.
   */
  @NonNull
  public final RelativeLayout adSmallLayout;

  @NonNull
  public final NativeAdView adViewSmall;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final ImageView nativeAdMedia;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView videoIcon;

  private RecommendedAdSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adSmallLayout, @NonNull NativeAdView adViewSmall,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull ImageView nativeAdMedia,
      @NonNull CustomFontTextView nativeAdTitle, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.adSmallLayout = adSmallLayout;
    this.adViewSmall = adViewSmall;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
    this.relativeLayout = relativeLayout;
    this.videoIcon = videoIcon;
  }

  /**
   * Returns the same object as adSmallLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedAdSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedAdSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own RelativeLayout, which bind casts
    // directly.
    View root = inflater.inflate(R.layout.recommended_ad_sub_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedAdSubItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException at once. The cast at the constructor call below repeats on the same
      // object.
      RelativeLayout adSmallLayout = (RelativeLayout) rootView;

      // Each lookup searches rootView and all its descendants, and a view of the wrong class under
      // the id throws ClassCastException at the assignment.
      id = R.id.adView_small;
      NativeAdView adViewSmall = rootView.findViewById(id);
      if (adViewSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      CustomFontTextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      ImageView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is passed twice, once as rootView
      // and once as adSmallLayout.
      return new RecommendedAdSubItemBinding((RelativeLayout) rootView, adSmallLayout, adViewSmall,
          nativeAdAttributionSmall, nativeAdBody, nativeAdMedia, nativeAdTitle, relativeLayout,
          videoIcon);
    }
    // For example, if native_ad_body and video_icon are both absent, the break at native_ad_body
    // leaves id on it, and video_icon is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
