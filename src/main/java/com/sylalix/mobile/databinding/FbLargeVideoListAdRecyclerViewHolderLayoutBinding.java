/*
 * Binds the fb_large_video_list_ad_recycler_view_holder_layout layout, whose root is a
 * LinearLayout, to nine typed final fields. inflate inflates the resource and hands the root to
 * bind; bind resolves each required ID in sequence and either constructs the binding or throws a
 * NullPointerException naming the first ID it could not find, so a returned instance has every
 * view present.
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

public final class FbLargeVideoListAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed by getRoot; it comes from the argument to bind rather than an
   * ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnglishFontTextView adAttributionText;

  @NonNull
  public final MediaView adMedia;

  /**
   * Holds the NativeAdLayout found by R.id.adView_big, a descendant of the root, not the root
   * itself.
   */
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
   * Declared as View, so any widget type under R.id.view_layout satisfies the lookup.
   */
  @NonNull
  public final View viewLayout;

  private FbLargeVideoListAdRecyclerViewHolderLayoutBinding(@NonNull LinearLayout rootView,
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
  public static FbLargeVideoListAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the caller must add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLargeVideoListAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only sets layout parameters; attaching happens below only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fb_large_video_list_ad_recycler_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLargeVideoListAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor call, and id still
    // holds the failing ID for the message; with footer_layout missing, image_group and later
    // views are never searched.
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
      // A view with this ID whose class is not Button makes the assignment throw
      // ClassCastException, not take the missing-view path.
      Button nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.view_layout;
      View viewLayout = rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached after all nine lookups succeed; casting rootView fails with ClassCastException
      // when the root is not a LinearLayout.
      return new FbLargeVideoListAdRecyclerViewHolderLayoutBinding((LinearLayout) rootView, adAttributionText, adMedia, adViewBig, footerLayout, imageGroup, mainLayout, nativeAdBody, nativeAdCallToAction, viewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
