/*
 * Binds the fb_ad_content_portrait_layout tree, whose root must be a RelativeLayout, to typed
 * fields for a portrait ad: header, more-options button, icon, title, social context, sponsored
 * label, body, call-to-action area and arrow. The two inflate overloads build the layout and pass
 * its root to bind, and bind checks that all ten views exist before constructing the instance.
 * References are captured once, so views added or replaced in the tree afterwards are not
 * reflected in the fields.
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

public final class FbAdContentPortraitLayoutBinding implements ViewBinding {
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

  private FbAdContentPortraitLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adHeaderLayout, @NonNull ImageButton adMoreOptions,
      @NonNull RelativeLayout ctaLayout, @NonNull EnglishFontTextView nativeAdBody,
      @NonNull EnglishFontTextView nativeAdCallToAction, @NonNull MediaView nativeAdIcon,
      @NonNull EnglishFontTextView nativeAdSocialContext,
      @NonNull EnglishFontTextView nativeAdSponsoredLabel, @NonNull EnglishFontTextView nativeAdTitle,
      @NonNull ImageView rightArrow) {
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
  public static FbAdContentPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root gets no layout params
    // from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbAdContentPortraitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root is attached separately so that
    // inflate returns the root and not the parent. When attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fb_ad_content_portrait_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, and a null result jumps past the return to
   * the throw with id holding the failing ID. For example, if native_ad_body and right_arrow are
   * both absent, only native_ad_body is named, because the block is left at its first null.
   * findViewById also matches rootView itself if it carries one of these IDs.
   */
  @NonNull
  public static FbAdContentPortraitLayoutBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is cast only after every lookup has succeeded; a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new FbAdContentPortraitLayoutBinding((RelativeLayout) rootView, adHeaderLayout,
          adMoreOptions, ctaLayout, nativeAdBody, nativeAdCallToAction, nativeAdIcon,
          nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle, rightArrow);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
