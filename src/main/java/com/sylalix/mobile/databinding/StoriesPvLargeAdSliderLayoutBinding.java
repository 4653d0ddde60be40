/*
 * Binds the stories_pv_large_ad_slider_layout tree to six typed child views under a RelativeLayout
 * root. Both inflate overloads funnel into bind, which resolves the children in a fixed order and
 * stops at the first one absent. A partially matching layout therefore never yields a binding
 * object. The fields are final and set once in the private constructor, so a binding always
 * reflects the tree it was created from.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class StoriesPvLargeAdSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adViewBig;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final TopAlignedImageView nativeAdMedia;

  @NonNull
  public final FrameLayout relativeTopView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoIcon;

  private StoriesPvLargeAdSliderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adViewBig, @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull TopAlignedImageView nativeAdMedia, @NonNull FrameLayout relativeTopView,
      @NonNull FrameLayout videoContainer, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.adViewBig = adViewBig;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdMedia = nativeAdMedia;
    this.relativeTopView = relativeTopView;
    this.videoContainer = videoContainer;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoriesPvLargeAdSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates without a parent, so the root gets no layout params from a container and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoriesPvLargeAdSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below handles attachment. This way the call
    // returns the new root itself rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.stories_pv_large_ad_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoriesPvLargeAdSliderLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so a missing view can be named in the error.
    int id;
    // Lookups run top to bottom. If both native_ad_media and video_icon were absent, id would
    // still hold native_ad_media when the break fires, so only the first missing view is named.
    missingId: {
      id = R.id.adView_big;
      LinearLayout adViewBig = (LinearLayout) rootView.findViewById(id);
      if (adViewBig == null) {
        break missingId;
      }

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

      id = R.id.relativeTopView;
      FrameLayout relativeTopView = (FrameLayout) rootView.findViewById(id);
      if (relativeTopView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = (FrameLayout) rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = (ImageView) rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a layout with another root type
      // throws ClassCastException rather than the missing-view error.
      return new StoriesPvLargeAdSliderLayoutBinding((RelativeLayout) rootView, adViewBig,
          nativeAdAttributionSmall, nativeAdMedia, relativeTopView, videoContainer, videoIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
