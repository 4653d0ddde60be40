/*
 * Binds the facebook_native_layout tree, whose root must be a RelativeLayout, to typed fields for
 * the ad's header, brand logo card, title, body, sponsored label, media view, call-to-action area
 * and arrow. inflate builds the layout and hands the root to bind; bind can also be called on a
 * tree that already exists, such as the native_ad child that FacebookNativeAdContainerBinding
 * passes in. Every field is final and set once in the constructor, so an instance only reflects
 * the views present when bind ran.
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

public final class FacebookNativeLayoutBinding implements ViewBinding {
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
  public final MediaView nativeAdMedia;

  @NonNull
  public final EnglishFontTextView nativeAdSponsoredLabel;

  @NonNull
  public final EnglishFontTextView nativeAdTitle;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Only bind calls this, and only after each of the nine lookups has returned a non-null view.
   */
  private FacebookNativeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView adBrandLogoLayout, @NonNull LinearLayout adHeaderLayout,
      @NonNull RelativeLayout ctaLayout, @NonNull EnglishFontTextView nativeAdBody,
      @NonNull EnglishFontTextView nativeAdCallToAction, @NonNull MediaView nativeAdMedia,
      @NonNull EnglishFontTextView nativeAdSponsoredLabel,
      @NonNull EnglishFontTextView nativeAdTitle, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.adBrandLogoLayout = adBrandLogoLayout;
    this.adHeaderLayout = adHeaderLayout;
    this.ctaLayout = ctaLayout;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdMedia = nativeAdMedia;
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
  public static FacebookNativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookNativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the new root layout params from parent without
    // adding it, and makes inflate return the root itself instead of parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.facebook_native_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the nine views in a fixed order with findViewById, which searches rootView and all
   * its descendants. The first lookup that returns null breaks out of the labeled block with id
   * still holding that view's ID, so only the first missing view is reported even when several are
   * absent.
   */
  @NonNull
  public static FacebookNativeLayoutBinding bind(@NonNull View rootView) {
    int id;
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
      EnglishFontTextView nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout; it is reached only
      // after all nine lookups have succeeded.
      return new FacebookNativeLayoutBinding((RelativeLayout) rootView, adBrandLogoLayout,
          adHeaderLayout, ctaLayout, nativeAdBody, nativeAdCallToAction, nativeAdMedia,
          nativeAdSponsoredLabel, nativeAdTitle, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view by its full resource name, for example "Missing required view
    // with ID: com.sylalix.mobile:id/right_arrow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
