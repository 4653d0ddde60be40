/*
 * Holds typed references to the views of the admob_large_ad_recycler_view_holder_layout layout,
 * whose root is a LinearLayout, for showing a large native ad. Both inflate overloads create the
 * layout and hand its root to bind. bind looks up nine required child views by id and builds the
 * instance only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id. Code that already has the inflated view can call bind directly.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class AdmobLargeAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so passing a view of another type throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnglishFontTextView adAttributionText;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdView adViewBig;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final FrameLayout imageGroup;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  /**
   * Typed as plain View, so a view of any class with the view_layout id satisfies bind.
   */
  @NonNull
  public final View viewLayout;

  /**
   * Reached only from bind, after every lookup returned non-null.
   */
  private AdmobLargeAdRecyclerViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EnglishFontTextView adAttributionText, @NonNull MediaView adMedia,
      @NonNull NativeAdView adViewBig, @NonNull RelativeLayout footerLayout,
      @NonNull FrameLayout imageGroup, @NonNull LinearLayout mainLayout,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull View viewLayout) {
    this.rootView = rootView;
    this.adAttributionText = adAttributionText;
    this.adMedia = adMedia;
    this.adViewBig = adViewBig;
    this.footerLayout = footerLayout;
    this.imageGroup = imageGroup;
    this.mainLayout = mainLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * the root keeps no parent layout params.
   */
  @NonNull
  public static AdmobLargeAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at parent.addView with NullPointerException, so
   * callers that attach must pass a parent.
   */
  @NonNull
  public static AdmobLargeAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent is used only to build the root's layout params,
    // and attaching, when asked for, happens in the step below.
    View root = inflater.inflate(R.layout.admob_large_ad_recycler_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs nine lookups in the order the fields are declared; if footer_layout and main_layout were
   * both missing, the block is left at footer_layout, so the message names only that id.
   */
  @NonNull
  public static AdmobLargeAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_attribution_text;
      EnglishFontTextView adAttributionText = rootView.findViewById(id);
      if (adAttributionText == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.adView_big;
      NativeAdView adViewBig = rootView.findViewById(id);
      if (adViewBig == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.image_group;
      FrameLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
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

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      return new AdmobLargeAdRecyclerViewHolderLayoutBinding((LinearLayout) rootView,
          adAttributionText, adMedia, adViewBig, footerLayout, imageGroup, mainLayout, nativeAdBody,
          nativeAdCallToAction, viewLayout);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be traced
    // to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
