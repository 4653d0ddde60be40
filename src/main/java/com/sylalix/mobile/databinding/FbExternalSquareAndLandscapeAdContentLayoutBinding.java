/*
 * Binds the fb_external_square_and_landscape_ad_content_layout layout to one final field per
 * required child view, so callers can fill text, icon and buttons without their own lookups.
 * inflate builds the tree and passes it to bind; bind checks ten IDs in a fixed order and either
 * builds the binding or throws, naming the first ID it could not find. Fields never change after
 * construction.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FbExternalSquareAndLandscapeAdContentLayoutBinding implements ViewBinding {
  /**
   * Top RelativeLayout of the layout; unlike the other fields it is not looked up by ID but is the
   * view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adHeaderLayout;

  @NonNull
  public final ImageButton adMoreOptions;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final EnglishFontTextView nativeAdBody;

  @NonNull
  public final EnglishFontTextView nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final EnglishFontTextView nativeAdSocialContext;

  @NonNull
  public final EnglishFontTextView nativeAdSponsoredLabel;

  @NonNull
  public final EnglishFontTextView nativeAdTitle;

  @NonNull
  public final ImageView rightArrow;

  private FbExternalSquareAndLandscapeAdContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adHeaderLayout, @NonNull ImageButton adMoreOptions,
      @NonNull RelativeLayout ctaLayout, @NonNull EnglishFontTextView nativeAdBody,
      @NonNull EnglishFontTextView nativeAdCallToAction, @NonNull MediaView nativeAdIcon,
      @NonNull EnglishFontTextView nativeAdSocialContext,
      @NonNull EnglishFontTextView nativeAdSponsoredLabel,
      @NonNull EnglishFontTextView nativeAdTitle, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.adHeaderLayout = adHeaderLayout;
    this.adMoreOptions = adMoreOptions;
    this.ctaLayout = ctaLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbExternalSquareAndLandscapeAdContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout parameters from a container and
    // stays detached, so the caller adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbExternalSquareAndLandscapeAdContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so a supplied parent only shapes layout parameters; attaching
    // is left to addView so it happens once and only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fb_external_square_and_landscape_ad_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbExternalSquareAndLandscapeAdContentLayoutBinding bind(@NonNull View rootView) {
    // Tracks which ID is being checked; after a break it names the missing view in the exception.
    int id;
    // A failed lookup jumps past the return to the throw below; lookups stop at the first miss, so
    // with both cta_layout and right_arrow absent only cta_layout is reported.
    missingId: {
      id = R.id.ad_header_layout;
      LinearLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ad_more_options;
      ImageButton adMoreOptions = rootView.findViewById(id);
      if (adMoreOptions == null) {
        break missingId;
      }

      id = R.id.cta_layout;
      RelativeLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      EnglishFontTextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      EnglishFontTextView nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView nativeAdIcon = rootView.findViewById(id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      EnglishFontTextView nativeAdSocialContext = rootView.findViewById(id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      EnglishFontTextView nativeAdSponsoredLabel = rootView.findViewById(id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      // If the view with this ID has another type than EnglishFontTextView, the implicit cast in
      // the assignment throws ClassCastException instead of taking the missing-view path.
      id = R.id.native_ad_title;
      EnglishFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; casting rootView throws ClassCastException if
      // the bound tree is not rooted at a RelativeLayout.
      return new FbExternalSquareAndLandscapeAdContentLayoutBinding((RelativeLayout) rootView, adHeaderLayout, adMoreOptions, ctaLayout, nativeAdBody, nativeAdCallToAction, nativeAdIcon, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle, rightArrow);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
