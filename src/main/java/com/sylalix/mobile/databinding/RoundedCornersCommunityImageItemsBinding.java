/*
 * Maps one inflated layout to typed references for two CardViews, two TopAlignedImageView children
 * and a LinearLayout, so callers reach each view through a final field instead of repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind, which is the only place
 * the children are found. bind can also be called on a tree inflated elsewhere. The object holds
 * only these references, set once in the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;

public final class RoundedCornersCommunityImageItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardPhotosFirstimage;

  @NonNull
  public final CardView cardPhotosSecondimage;

  @NonNull
  public final TopAlignedImageView photosFirstimage;

  @NonNull
  public final TopAlignedImageView photosSecondimage;

  @NonNull
  public final LinearLayout vpLightWeightHome;

  private RoundedCornersCommunityImageItemsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardPhotosFirstimage, @NonNull CardView cardPhotosSecondimage,
      @NonNull TopAlignedImageView photosFirstimage, @NonNull TopAlignedImageView photosSecondimage,
      @NonNull LinearLayout vpLightWeightHome) {
    this.rootView = rootView;
    this.cardPhotosFirstimage = cardPhotosFirstimage;
    this.cardPhotosSecondimage = cardPhotosSecondimage;
    this.photosFirstimage = photosFirstimage;
    this.photosSecondimage = photosSecondimage;
    this.vpLightWeightHome = vpLightWeightHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's own layout
   * attributes are not applied and the caller must attach the root.
   */
  @NonNull
  public static RoundedCornersCommunityImageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundedCornersCommunityImageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than parent, while
    // parent still supplies the root's layout params. Attaching is left to addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rounded_corners_community_image_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundedCornersCommunityImageItemsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.card_photos_firstimage;
      CardView cardPhotosFirstimage = rootView.findViewById(id);
      if (cardPhotosFirstimage == null) {
        break missingId;
      }

      id = R.id.card_photos_secondimage;
      CardView cardPhotosSecondimage = rootView.findViewById(id);
      if (cardPhotosSecondimage == null) {
        break missingId;
      }

      id = R.id.photos_firstimage;
      TopAlignedImageView photosFirstimage = rootView.findViewById(id);
      if (photosFirstimage == null) {
        break missingId;
      }

      id = R.id.photos_secondimage;
      TopAlignedImageView photosSecondimage = rootView.findViewById(id);
      if (photosSecondimage == null) {
        break missingId;
      }

      id = R.id.vp_light_weight_home;
      LinearLayout vpLightWeightHome = rootView.findViewById(id);
      if (vpLightWeightHome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new RoundedCornersCommunityImageItemsBinding((FrameLayout) rootView,
          cardPhotosFirstimage, cardPhotosSecondimage, photosFirstimage, photosSecondimage,
          vpLightWeightHome);
    }
    // Reached only by a break, so id is the first lookup that came back null. If only
    // photos_firstimage is absent, the two card checks pass and the message names
    // photos_firstimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
