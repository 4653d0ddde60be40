/*
 * Binds the creators_list_item_layout layout, whose root is a MaterialCardView, to nine typed
 * child views: two circular images, a frame layout, four text views, a follow button and a
 * verified image. Inflation goes through inflate, which creates the tree from the layout resource
 * and passes its root to bind. bind can also wrap a root inflated elsewhere. It checks all nine
 * ids in declaration order and builds the binding only when each is present, so the fields never
 * hold null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CreatorsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final NewCircularImageView creatorsImageView;

  @NonNull
  public final FrameLayout creatorsLayout;

  @NonNull
  public final CustomFontTextView creatorsLocation;

  @NonNull
  public final CustomFontTextView creatorsName;

  @NonNull
  public final CustomFontTextView creatorsTag;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final NewCircularImageView roleImage;

  @NonNull
  public final ImageView verifiedImage;

  /**
   * Private so that only bind, after its checks, can create instances; the parameter order must
   * match the call at the end of bind.
   */
  private CreatorsListItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull NewCircularImageView creatorsImageView, @NonNull FrameLayout creatorsLayout,
      @NonNull CustomFontTextView creatorsLocation, @NonNull CustomFontTextView creatorsName,
      @NonNull CustomFontTextView creatorsTag, @NonNull Button followBtn,
      @NonNull CustomFontTextView labelTxt, @NonNull NewCircularImageView roleImage,
      @NonNull ImageView verifiedImage) {
    this.rootView = rootView;
    this.creatorsImageView = creatorsImageView;
    this.creatorsLayout = creatorsLayout;
    this.creatorsLocation = creatorsLocation;
    this.creatorsName = creatorsName;
    this.creatorsTag = creatorsTag;
    this.followBtn = followBtn;
    this.labelTxt = labelTxt;
    this.roleImage = roleImage;
    this.verifiedImage = verifiedImage;
  }

  /**
   * Returns the card root that all the bound fields sit beneath.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatorsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatorsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the returned view is the card and not the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.creators_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatorsListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The nine lookups run in this order; a layout missing both follow_btn and role_image
      // reports only follow_btn, because the block exits at the first null.
      id = R.id.creators_imageView;
      NewCircularImageView creatorsImageView = rootView.findViewById(id);
      if (creatorsImageView == null) {
        break missingId;
      }

      id = R.id.creators_layout;
      FrameLayout creatorsLayout = rootView.findViewById(id);
      if (creatorsLayout == null) {
        break missingId;
      }

      id = R.id.creators_location;
      CustomFontTextView creatorsLocation = rootView.findViewById(id);
      if (creatorsLocation == null) {
        break missingId;
      }

      id = R.id.creators_name;
      CustomFontTextView creatorsName = rootView.findViewById(id);
      if (creatorsName == null) {
        break missingId;
      }

      id = R.id.creators_tag;
      CustomFontTextView creatorsTag = rootView.findViewById(id);
      if (creatorsTag == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.role_image;
      NewCircularImageView roleImage = rootView.findViewById(id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.verified_image;
      ImageView verifiedImage = rootView.findViewById(id);
      if (verifiedImage == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a MaterialCardView, otherwise
      // ClassCastException is thrown.
      return new CreatorsListItemLayoutBinding((MaterialCardView) rootView, creatorsImageView,
          creatorsLayout, creatorsLocation, creatorsName, creatorsTag, followBtn, labelTxt,
          roleImage, verifiedImage);
    }
    // The name comes from the same Resources as the view, in the package:type/entry form, and is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
