/*
 * Gives typed access to the views of the LinearLayout-rooted
 * fb_large_ad_recycler_view_holder_layout. inflate creates the tree and delegates to bind, which
 * resolves nine IDs in order and throws on the first absence; the private constructor runs only
 * once every view exists, so no field is null.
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

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FbLargeAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; it is not searched for by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnglishFontTextView adAttributionText;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final NativeAdLayout adViewBig;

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
   * Typed as plain View, so bind accepts whatever widget class carries R.id.view_layout.
   */
  @NonNull
  public final View viewLayout;

  private FbLargeAdRecyclerViewHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EnglishFontTextView adAttributionText, @NonNull MediaView adMedia,
      @NonNull NativeAdLayout adViewBig, @NonNull RelativeLayout footerLayout,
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

  @NonNull
  public static FbLargeAdRecyclerViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLargeAdRecyclerViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only provides layout parameters, and the
    // explicit addView attaches once, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fb_large_ad_recycler_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLargeAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Last ID tried; the code after the labeled block reads it to build the error text.
    int id;
    // Any null lookup breaks here and skips the return; for example a missing adView_big leaves id
    // at R.id.adView_big, and later IDs are never checked.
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

      // If the view found is not a NativeAdLayout, the implicit cast on assignment throws
      // ClassCastException rather than breaking out.
      id = R.id.adView_big;
      NativeAdLayout adViewBig = rootView.findViewById(id);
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

      // All nine views resolved; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new FbLargeAdRecyclerViewHolderLayoutBinding((LinearLayout) rootView, adAttributionText, adMedia, adViewBig, footerLayout, imageGroup, mainLayout, nativeAdBody, nativeAdCallToAction, viewLayout);
    }
    // getResourceName renders the numeric ID as its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
