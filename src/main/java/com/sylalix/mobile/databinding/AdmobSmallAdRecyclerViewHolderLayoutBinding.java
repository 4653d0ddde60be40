/*
 * Binds the views of the small native ad row layout to typed fields, so a caller can fill them
 * from a loaded ad without repeated lookups. Callers either use an inflate method, which builds
 * the tree from R.layout.admob_small_ad_recycler_view_holder_layout and hands it to bind, or call
 * bind on a tree built elsewhere. bind looks up each required child in a fixed order and stops at
 * the first absent one, building the holder only after all are found, so no public field of an
 * instance is null. An instance holds only references into that one tree.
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

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class AdmobSmallAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object as adSmallLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView adMedia;

  /**
   * Not found by id: bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout adSmallLayout;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final NativeAdView adViewSmall;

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

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private AdmobSmallAdRecyclerViewHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaView adMedia, @NonNull RelativeLayout adSmallLayout,
      @NonNull RatingBar adStars, @NonNull NativeAdView adViewSmall, @NonNull CardView imageLayout,
      @NonNull RelativeLayout liteFeedRightLayout, @NonNull LinearLayout mainLayout,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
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
   * With no parent, the root's own layout attributes get no container to resolve against, and
   * nothing is attached; the caller adds getRoot itself.
   */
  @NonNull
  public static AdmobSmallAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobSmallAdRecyclerViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's layout params; attaching,
    // when asked, happens on the next line, and bind then runs on the same tree either way.
    View root = inflater.inflate(R.layout.admob_small_ad_recycler_view_holder_layout, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout holding these ids. A child that has the id but
   * another class fails with a ClassCastException from the generic findViewById, not with the
   * missing-view exception.
   */
  @NonNull
  public static AdmobSmallAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_media;
      // findViewById searches the root and all its descendants and returns the first match, so a
      // duplicated id binds whichever view it meets first.
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is cast only after ad_media is found, so when both faults occur, a missing
      // ad_media is reported rather than a wrong root type.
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

      // Reached only when all eleven lookups returned views.
      return new AdmobSmallAdRecyclerViewHolderLayoutBinding((RelativeLayout) rootView, adMedia,
          adSmallLayout, adStars, adViewSmall, imageLayout, liteFeedRightLayout, mainLayout,
          nativeAdAttributionSmall, nativeAdBody, nativeAdCallToAction, nativeAdTitle, subTitle);
    }
    // getResourceName gives the full name, such as com.sylalix.mobile:id/ad_stars, so the
    // message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
