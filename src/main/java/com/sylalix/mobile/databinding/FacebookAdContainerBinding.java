/*
 * Binds a container whose NativeAdLayout root holds a close image, a report label and a nested
 * banner layout. bind checks ad_close, ad_report and native_ad in that order. It then passes the
 * native_ad subtree to FacebookBannerLayoutBinding.bind and reuses the root itself as
 * nativeAdContainer. Whichever ID is first found missing is the one named in the thrown exception.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FacebookAdContainerBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final FacebookBannerLayoutBinding nativeAd;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  /**
   * Private constructor, reached only from bind once every lookup and the nested binding have
   * succeeded.
   */
  private FacebookAdContainerBinding(@NonNull NativeAdLayout rootView,
      @NonNull ImageView adClose, @NonNull EnglishFontTextView adReport,
      @NonNull FacebookBannerLayoutBinding nativeAd, @NonNull NativeAdLayout nativeAdContainer) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adReport = adReport;
    this.nativeAd = nativeAd;
    this.nativeAdContainer = nativeAdContainer;
  }

  @Override
  @NonNull
  public NativeAdLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation goes against parent with attach set to false so the layout root, not parent, is
    // returned. Attachment, when asked for, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.facebook_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookAdContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block to the error code. Only a full pass reaches the
    // return.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.native_ad;
      View nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }
      // native_ad must itself be a RelativeLayout, because FacebookBannerLayoutBinding.bind casts
      // its argument to that type. That call also checks nine inner IDs and throws its own
      // missing-view error.
      FacebookBannerLayoutBinding binding_nativeAd = FacebookBannerLayoutBinding.bind(nativeAd);

      // nativeAdContainer and getRoot() return the same view. A root of another class throws
      // ClassCastException here.
      NativeAdLayout nativeAdContainer = (NativeAdLayout) rootView;

      return new FacebookAdContainerBinding((NativeAdLayout) rootView, adClose, adReport,
          binding_nativeAd, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
