/*
 * Wraps a view tree inflated from one layout resource in an object with typed references to its
 * RelativeLayout root and ten child views looked up by id. The root is also stored a second time
 * as adSmallLayout. Both inflate overloads end in bind, which either returns a binding with every
 * field non-null or throws on the first missing view. The fields are final and assigned only in
 * the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class PvSmallAdRecyclerViewHolderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as adSmallLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * No lookup is made for this field; bind assigns it the root view itself.
   */
  @NonNull
  public final RelativeLayout adSmallLayout;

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
  public final ImageView nativeAdMedia;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final LinearLayout subTitle;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Only bind calls this, after all ten lookups have returned non-null views.
   */
  private PvSmallAdRecyclerViewHolderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adSmallLayout, @NonNull CardView imageLayout,
      @NonNull RelativeLayout liteFeedRightLayout, @NonNull LinearLayout mainLayout,
      @NonNull EnglishFontTextView nativeAdAttributionSmall,
      @NonNull CustomFontTextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull ImageView nativeAdMedia, @NonNull CustomFontTextView nativeAdTitle,
      @NonNull LinearLayout subTitle, @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.adSmallLayout = adSmallLayout;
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

  /**
   * Passes a null parent with no attaching, so the root is returned detached.
   */
  @NonNull
  public static PvSmallAdRecyclerViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvSmallAdRecyclerViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately ensures the object passed to bind
    // is the layout's own RelativeLayout root.
    View root = inflater.inflate(R.layout.pv_small_ad_recycler_view_holder_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing all ten required ids.
   */
  @NonNull
  public static PvSmallAdRecyclerViewHolderLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Unlike the other lookups, the root cast comes first, so a tree whose root is not a
      // RelativeLayout throws ClassCastException before any id is checked.
      RelativeLayout adSmallLayout = (RelativeLayout) rootView;

      // Because the root cast is not an id lookup, this is the first point where a break can
      // occur, and id is always assigned before any break.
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
      // Typed as plain ImageView, so any ImageView subclass under this id passes the assignment
      // cast.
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

      // Reached only when all ten lookups succeed; rootView and adSmallLayout both point to the
      // same RelativeLayout.
      return new PvSmallAdRecyclerViewHolderLayoutBinding((RelativeLayout) rootView, adSmallLayout,
          imageLayout, liteFeedRightLayout, mainLayout, nativeAdAttributionSmall, nativeAdBody,
          nativeAdCallToAction, nativeAdMedia, nativeAdTitle, subTitle, videoIcon);
    }
    // If both main_layout and native_ad_title are missing, the message names main_layout, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
