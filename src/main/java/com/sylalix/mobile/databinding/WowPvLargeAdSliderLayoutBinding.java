/*
 * Gives typed references to six child views of the wow_pv_large_ad_slider_layout tree, whose root
 * is a RelativeLayout. Both inflate overloads build the tree and call bind, which looks up each
 * child id in a fixed order. bind throws a NullPointerException naming the first absent one;
 * otherwise it passes them with the root to the private constructor. Fields are final, so a
 * binding reflects the tree it was created from.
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

public final class WowPvLargeAdSliderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is set from the passed view cast to RelativeLayout, which happens only
   * once all six lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adViewBig;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  /**
   * The view under native_ad_media must be a TopAlignedImageView or a subclass, or assigning the
   * lookup result throws ClassCastException.
   */
  @NonNull
  public final TopAlignedImageView nativeAdMedia;

  @NonNull
  public final FrameLayout relativeTopView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView videoIcon;

  private WowPvLargeAdSliderLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static WowPvLargeAdSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no LayoutParams from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowPvLargeAdSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the addView below does it; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.wow_pv_large_ad_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowPvLargeAdSliderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // R.id.adView_big is a single shared id constant; this layout binds it as a LinearLayout, as
      // the recycler view holder layout binding does.
      id = R.id.adView_big;
      LinearLayout adViewBig = rootView.findViewById(id);
      if (adViewBig == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      TopAlignedImageView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.relativeTopView;
      FrameLayout relativeTopView = rootView.findViewById(id);
      if (relativeTopView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      return new WowPvLargeAdSliderLayoutBinding((RelativeLayout) rootView, adViewBig,
          nativeAdAttributionSmall, nativeAdMedia, relativeTopView, videoContainer, videoIcon);
    }
    // For example, if video_icon is the only missing view, the five earlier lookups pass, id is
    // R.id.video_icon, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
