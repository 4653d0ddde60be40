/*
 * Binds the community_image_items layout. It resolves two TopAlignedImageView slots and a
 * LinearLayout container under a FrameLayout root. Either inflate overload builds the tree and
 * hands it to bind. bind checks the three ids in a fixed order and throws on the first one
 * missing, so a returned instance always has all three references set.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;

public final class CommunityImageItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TopAlignedImageView photosFirstimage;

  @NonNull
  public final TopAlignedImageView photosSecondimage;

  /**
   * This is a container found by id inside the root. It is a separate view from the FrameLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout vpLightWeightHome;

  private CommunityImageItemsBinding(@NonNull FrameLayout rootView,
      @NonNull TopAlignedImageView photosFirstimage,
      @NonNull TopAlignedImageView photosSecondimage, @NonNull LinearLayout vpLightWeightHome) {
    this.rootView = rootView;
    this.photosFirstimage = photosFirstimage;
    this.photosSecondimage = photosSecondimage;
    this.vpLightWeightHome = vpLightWeightHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityImageItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityImageItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added by hand below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.community_image_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityImageItemsBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // The lookup order is first image, second image, then container. For example, a layout
      // missing both photos_secondimage and vp_light_weight_home reports only photos_secondimage.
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

      // This is reached only when all three lookups returned views. A root that is not a
      // FrameLayout throws ClassCastException at this cast.
      return new CommunityImageItemsBinding((FrameLayout) rootView, photosFirstimage,
          photosSecondimage, vpLightWeightHome);
    }
    // The id kept from the failed step becomes a resource name ending in the missing entry, such
    // as id/photos_firstimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
