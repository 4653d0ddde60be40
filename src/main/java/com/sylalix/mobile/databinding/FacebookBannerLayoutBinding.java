/*
 * Binds the banner layout that FacebookAdContainerBinding uses for its native_ad content. It has a
 * RelativeLayout root with nine child views: a logo card, a MediaView icon, a header row, a
 * call-to-action area, an arrow and four text views. The layout can be inflated on its own or
 * bound to an existing subtree, and in both cases bind checks each ID in a fixed order and throws
 * on the first one absent. Fields are final and set once by the private constructor, so a binding
 * keeps pointing at the views it found.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FacebookBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView adBrandLogoLayout;

  @NonNull
  public final LinearLayout adHeaderLayout;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final EnglishFontTextView nativeAdBody;

  @NonNull
  public final EnglishFontTextView nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final EnglishFontTextView nativeAdSponsoredLabel;

  @NonNull
  public final EnglishFontTextView nativeAdTitle;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Only bind calls this, after each of the nine lookups has returned non-null.
   */
  private FacebookBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView adBrandLogoLayout, @NonNull LinearLayout adHeaderLayout,
      @NonNull RelativeLayout ctaLayout, @NonNull EnglishFontTextView nativeAdBody,
      @NonNull EnglishFontTextView nativeAdCallToAction, @NonNull MediaView nativeAdIcon,
      @NonNull EnglishFontTextView nativeAdSponsoredLabel,
      @NonNull EnglishFontTextView nativeAdTitle, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.adBrandLogoLayout = adBrandLogoLayout;
    this.adHeaderLayout = adHeaderLayout;
    this.ctaLayout = ctaLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind. When reached through FacebookAdContainerBinding, that is
    // the native_ad view, not the outer container's root.
    return rootView;
  }

  @NonNull
  public static FacebookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root.
    // Attachment, when requested, goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.facebook_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // Each failed check breaks to the error path after this block. A full pass through the block
    // returns the binding.
    missingId: {
      id = R.id.ad_brand_logo_layout;
      CardView adBrandLogoLayout = rootView.findViewById(id);
      if (adBrandLogoLayout == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      LinearLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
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
      // The same ID name is a Button in FacebookAdStoryItemViewBinding but an EnglishFontTextView
      // here. Each binding casts to the class in its own layout, so the two cannot share lookup
      // code.
      EnglishFontTextView nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      MediaView nativeAdIcon = rootView.findViewById(id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      EnglishFontTextView nativeAdSponsoredLabel = rootView.findViewById(id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout. This cast throws ClassCastException otherwise, and it
      // is checked only after the nine child lookups.
      return new FacebookBannerLayoutBinding((RelativeLayout) rootView, adBrandLogoLayout,
          adHeaderLayout, ctaLayout, nativeAdBody, nativeAdCallToAction, nativeAdIcon,
          nativeAdSponsoredLabel, nativeAdTitle, rightArrow);
    }
    // Example: if ad_brand_logo_layout and ad_header_layout are found but cta_layout is not, id
    // holds R.id.cta_layout. The message then names cta_layout in package:id/cta_layout form, and
    // no later IDs are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
