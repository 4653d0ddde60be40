/*
 * Binds the views of a large native-ad item layout that uses com.facebook.ads widgets. inflate
 * builds the layout and passes its RelativeLayout root to bind, which looks up eleven children by
 * id. bind stores them in public final fields and keeps the root private behind getRoot. The ids
 * and field names match WowAdmobLargeAdRecyclerViewHolderLayoutBinding. Here, however, adMedia is
 * a com.facebook.ads.MediaView and adViewBig is a NativeAdLayout, so code that handles those two
 * fields cannot be shared between the bindings. No binding is made unless all eleven lookups
 * succeed.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * This class contains a reference to the root view of layout XML file
 * `R.layout.wow_fb_large_ad_recycler_view_holder_layout` and a reference to IDs of views with ID in that layout.
 */
public final class WowFbLargeAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView adAppIcon;

  @NonNull
  public final LinearLayout adAttributionLayout;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final CustomFontTextView adTypeName;

  /**
   * NativeAdLayout is looked up by the same adView_big id that the other ad binding uses for a
   * NativeAdView. Each layout resource must therefore put its own type under that id.
   */
  @NonNull
  public final NativeAdLayout adViewBig;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final FrameLayout relativeTopView;

  private WowFbLargeAdRecyclerViewHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView adAppIcon, @NonNull LinearLayout adAttributionLayout,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull CustomFontTextView adTypeName, @NonNull NativeAdLayout adViewBig,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull CustomFontTextView nativeAdTitle, @NonNull FrameLayout relativeTopView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttributionLayout = adAttributionLayout;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adTypeName = adTypeName;
    this.adViewBig = adViewBig;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
    this.relativeTopView = relativeTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowFbLargeAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowFbLargeAdRecyclerViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching yields parent-based layout params and returns the
    // root itself. bind needs that root, and attaching through the inflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.wow_fb_large_ad_recycler_view_holder_layout, parent, false);
    if (attachToParent) {
      // parent.addView runs only when attaching is requested, and in that case parent must not be
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowFbLargeAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and the first null breaks out of the block. The
    // exception below therefore always names that view's id, even if later views are also missing.
    missingId: {
      id = R.id.ad_app_icon;
      NewCircularImageView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_attribution_layout;
      LinearLayout adAttributionLayout = rootView.findViewById(id);
      if (adAttributionLayout == null) {
        break missingId;
      }

      id = R.id.ad_media;
      // The com.facebook.ads MediaView import decides the cast. A Google Mobile Ads MediaView
      // under ad_media would throw ClassCastException on this assignment instead of failing the
      // null check.
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_type_name;
      CustomFontTextView adTypeName = rootView.findViewById(id);
      if (adTypeName == null) {
        break missingId;
      }

      id = R.id.adView_big;
      NativeAdLayout adViewBig = rootView.findViewById(id);
      if (adViewBig == null) {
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

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.relativeTopView;
      FrameLayout relativeTopView = rootView.findViewById(id);
      if (relativeTopView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded. A root of
      // another type fails here.
      return new WowFbLargeAdRecyclerViewHolderLayoutBinding((RelativeLayout) rootView, adAppIcon,
          adAttributionLayout, adMedia, adStars, adTypeName, adViewBig, nativeAdAttributionSmall,
          nativeAdBody, nativeAdCallToAction, nativeAdTitle, relativeTopView);
    }
    // The failed numeric id is converted to its resource name, so the message reads like "Missing
    // required view with ID: " followed by package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
