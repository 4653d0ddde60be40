/*
 * Binds the large native ad layout for the Facebook Audience Network SDK. Its outer LinearLayout
 * root contains a NativeAdLayout plus icon, media, rating, title, body, attribution and
 * call-to-action views. bind checks eleven IDs in a fixed order and casts the root once partway
 * through. A binding exists only if all views are found and the root is a LinearLayout, so callers
 * can use every field without null checks.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LargeFbAdInDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon slot is a Facebook MediaView, the same type as adMedia. The two are told apart only
   * by their IDs, ad_app_icon and ad_media.
   */
  @NonNull
  public final MediaView adAppIcon;

  @NonNull
  public final RelativeLayout adFooterLayout;

  @NonNull
  public final LinearLayout adHeader;

  @NonNull
  public final RelativeLayout adHeaderLayout;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  /**
   * NativeAdLayout from com.facebook.ads, found as a descendant of the root under the ID adView.
   */
  @NonNull
  public final NativeAdLayout adView;

  /**
   * Alias of rootView: assigned from the root cast in bind, not from an ID lookup.
   */
  @NonNull
  public final LinearLayout fbBigAdInDescription;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  private LargeFbAdInDescriptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MediaView adAppIcon, @NonNull RelativeLayout adFooterLayout,
      @NonNull LinearLayout adHeader, @NonNull RelativeLayout adHeaderLayout,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars, @NonNull NativeAdLayout adView,
      @NonNull LinearLayout fbBigAdInDescription,
      @NonNull EnglishFontTextView nativeAdAttributionSmall, @NonNull CustomFontTextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull CustomFontTextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adFooterLayout = adFooterLayout;
    this.adHeader = adHeader;
    this.adHeaderLayout = adHeaderLayout;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adView = adView;
    this.fbBigAdInDescription = fbBigAdInDescription;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeFbAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must add getRoot() to a container before it can show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LargeFbAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this root rather than parent, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.large_fb_ad_in_description_layout, parent, false);
    // A true flag needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LargeFbAdInDescriptionLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      MediaView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_footer_layout;
      RelativeLayout adFooterLayout = rootView.findViewById(id);
      if (adFooterLayout == null) {
        break missingId;
      }

      id = R.id.ad_header;
      LinearLayout adHeader = rootView.findViewById(id);
      if (adHeader == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      RelativeLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after the first
      // seven lookups have succeeded.
      LinearLayout fbBigAdInDescription = (LinearLayout) rootView;

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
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

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Example: if native_ad_title alone is missing, ten lookups succeed and the last break skips
      // this constructor call.
      return new LargeFbAdInDescriptionLayoutBinding((LinearLayout) rootView, adAppIcon, adFooterLayout,
          adHeader, adHeaderLayout, adMedia, adStars, adView, fbBigAdInDescription,
          nativeAdAttributionSmall, nativeAdBody, nativeAdCallToAction, nativeAdTitle);
    }
    // id is R.id.native_ad_title in that case, and getResourceName turns it into its
    // package:id/native_ad_title name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
