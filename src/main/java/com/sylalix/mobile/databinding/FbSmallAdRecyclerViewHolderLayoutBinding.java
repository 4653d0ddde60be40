/*
 * Wraps the inflated small ad list-row layout, whose root is a RelativeLayout, and holds final
 * references to twelve view fields so callers skip repeated lookups. One of those fields,
 * adSmallLayout, is the root itself. Callers either call inflate, which always ends in bind, or
 * pass an already inflated row straight to bind. bind resolves each child by id in a fixed order
 * and throws on the first one missing, so any binding it returns has every field non-null. The
 * private constructor only stores what bind found, so bind is the only way to build one.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FbSmallAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind sets it to the same object as
   * adSmallLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView adMedia;

  /**
   * Not found by id: bind assigns the root view cast to RelativeLayout, so this field always
   * equals getRoot().
   */
  @NonNull
  public final RelativeLayout adSmallLayout;

  @NonNull
  public final RatingBar adStars;

  /**
   * NativeAdLayout and MediaView come from the ad SDK; bind only finds them by id and does not set
   * them up.
   */
  @NonNull
  public final NativeAdLayout adViewSmall;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final RelativeLayout liteFeedRightLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final EnglishFontTextView nativeAdAttributionSmall;

  @NonNull
  public final CustomFontTextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final LinearLayout subTitle;

  private FbSmallAdRecyclerViewHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaView adMedia, @NonNull RelativeLayout adSmallLayout,
      @NonNull RatingBar adStars, @NonNull NativeAdLayout adViewSmall,
      @NonNull CardView imageLayout, @NonNull RelativeLayout liteFeedRightLayout,
      @NonNull LinearLayout mainLayout, @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull CustomFontTextView nativeAdTitle, @NonNull LinearLayout subTitle) {
    this.rootView = rootView;
    this.adMedia = adMedia;
    this.adSmallLayout = adSmallLayout;
    this.adStars = adStars;
    this.adViewSmall = adViewSmall;
    this.imageLayout = imageLayout;
    this.liteFeedRightLayout = liteFeedRightLayout;
    this.mainLayout = mainLayout;
    this.nativeAdAttributionSmall = nativeAdAttributionSmall;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdTitle = nativeAdTitle;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build the root's layout params from,
   * and the row is left detached.
   */
  @NonNull
  public static FbSmallAdRecyclerViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbSmallAdRecyclerViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, because inflate with attach true would return the
    // parent and bind needs the row itself.
    View root = inflater.inflate(R.layout.fb_small_ad_recycler_view_holder_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbSmallAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so when findViewById returns null the break
    // leaves id naming that view. For example, a row that has ad_media but lacks ad_stars exits
    // with id equal to R.id.ad_stars.
    missingId: {
      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(R.id.ad_media);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast, not looked up, so there is no null check; a root of another class throws
      // ClassCastException here instead of the missing-view exception.
      RelativeLayout adSmallLayout = (RelativeLayout) rootView;

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(R.id.ad_stars);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.adView_small;
      NativeAdLayout adViewSmall = rootView.findViewById(R.id.adView_small);
      if (adViewSmall == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(R.id.imageLayout);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.lite_feed_right_layout;
      RelativeLayout liteFeedRightLayout = rootView.findViewById(R.id.lite_feed_right_layout);
      if (liteFeedRightLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution_small;
      EnglishFontTextView nativeAdAttributionSmall = rootView.findViewById(R.id.native_ad_attribution_small);
      if (nativeAdAttributionSmall == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      CustomFontTextView nativeAdBody = rootView.findViewById(R.id.native_ad_body);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = rootView.findViewById(R.id.native_ad_call_to_action);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(R.id.native_ad_title);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      LinearLayout subTitle = rootView.findViewById(R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only after all ten id lookups returned a view; the root is cast again to fill the
      // private rootView field.
      return new FbSmallAdRecyclerViewHolderLayoutBinding((RelativeLayout) rootView, adMedia,
          adSmallLayout, adStars, adViewSmall, imageLayout, liteFeedRightLayout, mainLayout,
          nativeAdAttributionSmall, nativeAdBody, nativeAdCallToAction, nativeAdTitle, subTitle);
    }
    // getResourceName turns the stored integer into the full resource name, such as
    // package:id/ad_stars, for the message. Only the first missing view in check order is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
