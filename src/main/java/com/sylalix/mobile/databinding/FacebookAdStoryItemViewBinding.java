/*
 * Binds a story-style ad item whose ConstraintLayout root holds ten child views: two MediaView
 * slots, text views in two custom font classes, a rating bar, a button, a NativeAdLayout and an
 * options ConstraintLayout. bind resolves them in a fixed order. The first lookup that returns
 * null ends the search, and its ID is turned into a resource name for the exception. Unlike the
 * two container bindings, this binding finds its NativeAdLayout by ID as a child rather than
 * taking it from the root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FacebookAdStoryItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaView adAppIcon;

  @NonNull
  public final EnglishFontTextView adAttributionText;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdLayout adViewBig;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final EnglishFontTextView nativeAdTitle;

  @NonNull
  public final ConstraintLayout optionsContainer;

  /**
   * Private constructor, so a binding exists only after bind has found all ten views non-null.
   */
  private FacebookAdStoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaView adAppIcon, @NonNull EnglishFontTextView adAttributionText,
      @NonNull MediaView adMedia, @NonNull RatingBar adStars,
      @NonNull NativeAdLayout adViewBig, @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull EnglishFontTextView nativeAdTitle, @NonNull ConstraintLayout optionsContainer) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttributionText = adAttributionText;
    this.adMedia = adMedia;
    this.adStars = adStars;
    this.adViewBig = adViewBig;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FacebookAdStoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FacebookAdStoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without being attached, so bind receives the layout
    // root rather than parent. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.facebook_ad_story_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FacebookAdStoryItemViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the exception.
    // Completing the block means every view was found.
    missingId: {
      id = R.id.ad_app_icon;
      MediaView adAppIcon = rootView.findViewById(id);
      if (adAppIcon == null) {
        break missingId;
      }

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

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adView_big;
      NativeAdLayout adViewBig = rootView.findViewById(id);
      if (adViewBig == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(id);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      // nativeAdBody is a CustomFontTextView while its sibling texts are EnglishFontTextView. Each
      // lookup's declared type must match the class in the layout, or the assignment throws
      // ClassCastException.
      id = R.id.native_ad_body;
      CustomFontTextView nativeAdBody = rootView.findViewById(id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      // Here the call-to-action is a Button, so click and text handling come from that widget
      // class.
      Button nativeAdCallToAction = rootView.findViewById(id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      EnglishFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is detected only after all ten lookups
      // succeed.
      return new FacebookAdStoryItemViewBinding((ConstraintLayout) rootView, adAppIcon,
          adAttributionText, adMedia, adStars, adViewBig, nativeAdAttributionSmall, nativeAdBody,
          nativeAdCallToAction, nativeAdTitle, optionsContainer);
    }
    // Example: with ad_app_icon and ad_attribution_text found but ad_media absent, the break
    // leaves id at R.id.ad_media. The message names ad_media, even if later views such as ad_stars
    // are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
