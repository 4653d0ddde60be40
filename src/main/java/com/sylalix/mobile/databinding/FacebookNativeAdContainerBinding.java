/*
 * Holds direct references to the views of the facebook_native_ad_container layout, whose root must
 * be a NativeAdLayout from the ad library. An instance comes from inflate, which builds the layout
 * and then binds it, or from bind on a view tree that already exists. bind checks the close image
 * and the report text first, then finds the native_ad child and passes it to
 * FacebookNativeLayoutBinding.bind, so that nested layout's views are checked too and held in
 * nativeAd.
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

public final class FacebookNativeAdContainerBinding implements ViewBinding {
  @NonNull
  private final NativeAdLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final EnglishFontTextView adReport;

  @NonNull
  public final FacebookNativeLayoutBinding nativeAd;

  /**
   * Not looked up by ID: bind stores the cast root here, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  private FacebookNativeAdContainerBinding(@NonNull NativeAdLayout rootView,
      @NonNull ImageView adClose, @NonNull EnglishFontTextView adReport,
      @NonNull FacebookNativeLayoutBinding nativeAd, @NonNull NativeAdLayout nativeAdContainer) {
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
  public static FacebookNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookNativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root itself rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand. A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.facebook_native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookNativeAdContainerBinding bind(@NonNull View rootView) {
    int id;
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
      // If any view is missing inside the nested layout, this call throws its own exception naming
      // that inner ID, before the container instance is built.
      FacebookNativeLayoutBinding binding_nativeAd = FacebookNativeLayoutBinding.bind(nativeAd);

      NativeAdLayout nativeAdContainer = (NativeAdLayout) rootView;

      return new FacebookNativeAdContainerBinding((NativeAdLayout) rootView, adClose, adReport,
          binding_nativeAd, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
