/*
 * Holds typed references to the views of the full_page_external_facebook_layout resource: a
 * RelativeLayout root with an ad header, text fields, two Facebook MediaView slots, a
 * call-to-action area and an arrow image. Callers either inflate the layout through an inflate
 * method or pass an already inflated view to bind. Both routes end in bind, which looks up each
 * view once and hands them all to the private constructor. Every field is final and set only
 * there, so a binding never changes after it is built.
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
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageExternalFacebookLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final LinearLayout adHeaderLayout;

  /**
   * Same object as the root view: bind casts rootView instead of searching by id, so this field
   * and getRoot refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout adUnit;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final EnglishFontTextView nativeAdBody;

  @NonNull
  public final EnglishFontTextView nativeAdCallToAction;

  @NonNull
  public final MediaView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final EnglishFontTextView nativeAdSocialContext;

  @NonNull
  public final EnglishFontTextView nativeAdSponsoredLabel;

  @NonNull
  public final EnglishFontTextView nativeAdTitle;

  @NonNull
  public final ImageView rightArrow;

  private FullPageExternalFacebookLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull LinearLayout adHeaderLayout,
      @NonNull RelativeLayout adUnit, @NonNull RelativeLayout ctaLayout,
      @NonNull EnglishFontTextView nativeAdBody,
      @NonNull EnglishFontTextView nativeAdCallToAction, @NonNull MediaView nativeAdIcon,
      @NonNull MediaView nativeAdMedia, @NonNull EnglishFontTextView nativeAdSocialContext,
      @NonNull EnglishFontTextView nativeAdSponsoredLabel,
      @NonNull EnglishFontTextView nativeAdTitle, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.adHeaderLayout = adHeaderLayout;
    this.adUnit = adUnit;
    this.ctaLayout = ctaLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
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
  public static FullPageExternalFacebookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalFacebookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below. With attachToParent true the inflater would return the parent, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.full_page_external_facebook_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalFacebookLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, and the checks run in a fixed order. If both header
    // containers exist but cta_layout does not, the block exits with id equal to R.id.cta_layout,
    // and no later view is searched.
    missingId: {
      id = R.id.ad_choices_container;
      LinearLayout adChoicesContainer = rootView.findViewById(id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      LinearLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      // The root is the ad unit itself, so it is cast rather than looked up. A root of any other
      // class throws ClassCastException here, before the remaining views are checked.
      RelativeLayout adUnit = (RelativeLayout) rootView;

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

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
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

      return new FullPageExternalFacebookLayoutBinding((RelativeLayout) rootView, adChoicesContainer,
          adHeaderLayout, adUnit, ctaLayout, nativeAdBody, nativeAdCallToAction, nativeAdIcon,
          nativeAdMedia, nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle, rightArrow);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so in the example above the message ends with the cta_layout
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
