/*
 * Wraps the RelativeLayout-rooted fb_lite_ad_layout in typed final fields. inflate builds the tree
 * and passes it to bind, which looks up six IDs in order and either constructs the binding or
 * throws naming the first missing one, so callers never see a null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FbLiteAdLayoutBinding implements ViewBinding {
  /**
   * Same object as nativeInstallAdLayout, since both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdLayout adViewSmall;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBodySmall;

  @NonNull
  public final CustomFontTextView nativeAdTitleSmall;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout nativeInstallAdLayout;

  private FbLiteAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MediaView adMedia,
      @NonNull NativeAdLayout adViewSmall, @NonNull LinearLayout mainLayout,
      @NonNull CustomFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBodySmall, @NonNull CustomFontTextView nativeAdTitleSmall,
      @NonNull RelativeLayout nativeInstallAdLayout) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.adViewSmall = adViewSmall;
    this.mainLayout = mainLayout;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBodySmall = nativeAdBodySmall;
    this.nativeAdTitleSmall = nativeAdTitleSmall;
    this.nativeInstallAdLayout = nativeInstallAdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLiteAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLiteAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a given parent only shapes layout parameters, and
    // addView below attaches once when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.fb_lite_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLiteAdLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block; id keeps the failing ID, so a missing
    // native_ad_body_small is reported even if native_ad_title_small is also absent.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adView_small;
      NativeAdLayout adViewSmall = rootView.findViewById(id);
      if (adViewSmall == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      // A view under this ID that is not a CustomFontTextView triggers ClassCastException at the
      // assignment.
      CustomFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_body_small;
      CustomFontTextView nativeAdBodySmall = rootView.findViewById(id);
      if (nativeAdBodySmall == null) {
        break missingId;
      }

      id = R.id.native_ad_title_small;
      CustomFontTextView nativeAdTitleSmall = rootView.findViewById(id);
      if (nativeAdTitleSmall == null) {
        break missingId;
      }

      // Six lookups succeeded; rootView, cast to RelativeLayout, fills both the root and
      // nativeInstallAdLayout slots.
      return new FbLiteAdLayoutBinding((RelativeLayout) rootView, adMedia, adViewSmall, mainLayout, nativeAdAttributionSmall, nativeAdBodySmall, nativeAdTitleSmall, (RelativeLayout) rootView);
    }
    // getResourceName converts the ID to its resource name so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
