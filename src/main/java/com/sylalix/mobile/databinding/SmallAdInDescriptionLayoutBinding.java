/*
 * Binds the small_ad_in_description_layout, whose RelativeLayout root holds a NativeAdView and
 * twelve required children: a RatingBar, a CardView, a button, two image views, three custom-font
 * text views and four layouts. inflate builds the tree and hands it to bind, which resolves the
 * twelve children by id and returns one holder of final references. A missing id stops binding
 * with a NullPointerException that names it. adSmallLayout is the root itself.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class SmallAdInDescriptionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind casts the root instead of searching for a child, so the layout
   * root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout adSmallLayout;

  @NonNull
  public final RatingBar adStars;

  /**
   * NativeAdView comes from Google Mobile Ads. The other children are found from the layout root,
   * not from this view, so bind does not check that they sit inside it.
   */
  @NonNull
  public final NativeAdView adViewSmall;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout liteFeedRightLayout;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Uses EnglishFontTextView, while the title and body use CustomFontTextView. If the layout
   * declares a different type under this id, the generic findViewById result fails its cast on
   * assignment.
   */
  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final ImageView nativeAdMedia;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final LinearLayout subTitle;

  @NonNull
  public final ImageView videoIcon;

  private SmallAdInDescriptionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adSmallLayout, @NonNull RatingBar adStars,
      @NonNull NativeAdView adViewSmall, @NonNull CardView imageLayout,
      @NonNull RelativeLayout liteFeedRightLayout, @NonNull LinearLayout mainLayout,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull ImageView nativeAdMedia, @NonNull CustomFontTextView nativeAdTitle,
      @NonNull LinearLayout subTitle, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.adSmallLayout = adSmallLayout;
    this.adStars = adStars;
    this.adViewSmall = adViewSmall;
    this.imageLayout = imageLayout;
    this.liteFeedRightLayout = liteFeedRightLayout;
    this.mainLayout = mainLayout;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
    this.subTitle = subTitle;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallAdInDescriptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. If attachToParent is true with a null parent,
    // addView below fails.
    View root = inflater.inflate(R.layout.small_ad_in_description_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallAdInDescriptionLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so it can be reported.
    int id;
    // Each of the twelve lookups sets id before calling findViewById, so after a break id names
    // exactly the view that was null. For example, with ad_stars present and adView_small missing,
    // the message names adView_small and the ten remaining ids are never searched.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      RelativeLayout adSmallLayout = (RelativeLayout) rootView;

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adView_small;
      NativeAdView adViewSmall = rootView.findViewById(id);
      if (adViewSmall == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.lite_feed_right_layout;
      RelativeLayout liteFeedRightLayout = rootView.findViewById(id);
      if (liteFeedRightLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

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

      id = R.id.native_ad_media;
      ImageView nativeAdMedia = rootView.findViewById(id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      LinearLayout subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // rootView is cast again for the root field; adSmallLayout already holds the same reference
      // from the earlier cast.
      return new SmallAdInDescriptionLayoutBinding((RelativeLayout) rootView, adSmallLayout,
          adStars, adViewSmall, imageLayout, liteFeedRightLayout, mainLayout,
          nativeAdAttributionSmall, nativeAdBody, nativeAdCallToAction, nativeAdMedia, nativeAdTitle,
          subTitle, videoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is unchecked, a layout missing any of the twelve ids only shows up at
    // runtime when bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
