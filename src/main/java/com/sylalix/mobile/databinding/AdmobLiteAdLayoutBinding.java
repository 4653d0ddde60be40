/*
 * Holds typed references to the views of admob_lite_ad_layout, a small native ad layout with a
 * RelativeLayout root. inflate creates the layout and passes the root to bind. bind requires six
 * child views by id and throws a NullPointerException naming the first one it cannot find. The
 * seventh field, nativeInstallAdLayout, is not looked up; it is the root view itself. Callers with
 * an existing view use bind directly.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AdmobLiteAdLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdView adViewSmall;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBodySmall;

  @NonNull
  public final CustomFontTextView nativeAdTitleSmall;

  /**
   * Same object as rootView, so it is never missing, and changes to it affect the root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout nativeInstallAdLayout;

  /**
   * Receives the root twice, once as rootView and once as nativeInstallAdLayout.
   */
  private AdmobLiteAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull MediaView adMedia,
      @NonNull NativeAdView adViewSmall, @NonNull LinearLayout mainLayout,
      @NonNull CustomFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBodySmall,
      @NonNull CustomFontTextView nativeAdTitleSmall,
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

  /**
   * Delegates with a null parent and attachToParent false, leaving the root detached.
   */
  @NonNull
  public static AdmobLiteAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static AdmobLiteAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admob_lite_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in order: ad_media, adView_small, main_layout, then the three text views; if
   * adView_small is absent, id holds its value when the block is left and the later ids are not
   * checked.
   */
  @NonNull
  public static AdmobLiteAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adView_small;
      NativeAdView adViewSmall = rootView.findViewById(id);
      if (adViewSmall == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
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

      // No findViewById here, so the root's own id is not checked and a root without it still
      // binds; a root that is not a RelativeLayout throws ClassCastException at this cast.
      RelativeLayout nativeInstallAdLayout = (RelativeLayout) rootView;

      return new AdmobLiteAdLayoutBinding((RelativeLayout) rootView, adMedia, adViewSmall,
          mainLayout, nativeAdAttributionSmall, nativeAdBodySmall, nativeAdTitleSmall,
          nativeInstallAdLayout);
    }
    // Reports the missing view by its resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
