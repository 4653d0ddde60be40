/*
 * Binds a native ad container whose root is a NativeAdView holding a report text view and an
 * included native_ad subtree. bind finds the report view, then finds native_ad and hands it to
 * AdContentLayoutBinding.bind. A failure inside that nested layout is therefore raised by that
 * call, not by this class's own message. The root is stored twice: it is returned by getRoot() and
 * also held in the nativeAdView field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ExternalGoogleAdContainerBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final CustomFontTextView adReport;

  @NonNull
  public final AdContentLayoutBinding nativeAd;

  @NonNull
  public final NativeAdView nativeAdView;

  private ExternalGoogleAdContainerBinding(@NonNull NativeAdView rootView,
      @NonNull CustomFontTextView adReport, @NonNull AdContentLayoutBinding nativeAd,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adReport = adReport;
    this.nativeAd = nativeAd;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalGoogleAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalGoogleAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached so the layout root, not parent, is bound.
    // Setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.external_google_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalGoogleAdContainerBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ad_report;
      CustomFontTextView adReport = rootView.findViewById(id);
      if (adReport == null) {
        break missingId;
      }

      id = R.id.native_ad;
      // The included layout is fetched as a plain View because its binding class does its own
      // typed lookups inside it.
      View nativeAd = rootView.findViewById(id);
      if (nativeAd == null) {
        break missingId;
      }
      // Lookups for the nested views are limited to the native_ad subtree found just above. This
      // nested bind throws on its own if one of its views is missing.
      AdContentLayoutBinding binding_nativeAd = AdContentLayoutBinding.bind(nativeAd);

      // This is the same object as rootView. A root that is not a NativeAdView throws
      // ClassCastException here, before the constructor runs.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new ExternalGoogleAdContainerBinding((NativeAdView) rootView, adReport,
          binding_nativeAd, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
