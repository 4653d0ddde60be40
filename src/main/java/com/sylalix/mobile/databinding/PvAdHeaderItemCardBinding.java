/*
 * Gives typed access to pv_ad_header_item_card: a CardView root holding an attribution text, an
 * image group and a title. Both inflate overloads defer to bind. bind looks up ad_attribution,
 * image_group and native_ad_title in that order and throws on the first one missing.
 * pvAdViewMainCardLayout is not a separate view. It is the root card itself, so it and getRoot
 * always return the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class PvAdHeaderItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared first among the fields, yet the constructor takes it as its last parameter. Any
   * change to the constructor call in bind must follow the parameter order, not the field order.
   */
  @NonNull
  public final CardView pvAdViewMainCardLayout;

  @NonNull
  public final EnglishFontTextView adAttribution;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  /**
   * Private, so only bind creates instances, after all three lookups have succeeded.
   */
  private PvAdHeaderItemCardBinding(@NonNull CardView rootView,
      @NonNull EnglishFontTextView adAttribution, @NonNull LinearLayout imageGroup,
      @NonNull CustomFontTextView nativeAdTitle, @NonNull CardView pvAdViewMainCardLayout) {
    this.rootView = rootView;
    this.pvAdViewMainCardLayout = pvAdViewMainCardLayout;
    this.adAttribution = adAttribution;
    this.imageGroup = imageGroup;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAdHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAdHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when there is one, only provides layout params. Attaching is done by addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.pv_ad_header_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAdHeaderItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the lookup currently being tried, so a break takes the right id out of the
    // block.
    missingId: {
      id = R.id.ad_attribution;
      EnglishFontTextView adAttribution = (EnglishFontTextView) rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.image_group;
      LinearLayout imageGroup = (LinearLayout) rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = (CustomFontTextView) rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // No id is set here. The root is reused as this field, and a root that is not a CardView
      // throws ClassCastException.
      CardView pvAdViewMainCardLayout = (CardView) rootView;

      // rootView and pvAdViewMainCardLayout are passed as two arguments but refer to one object.
      return new PvAdHeaderItemCardBinding((CardView) rootView, adAttribution, imageGroup,
          nativeAdTitle, pvAdViewMainCardLayout);
    }
    // For example, a missing image_group stops the block at the second check, and the message
    // reads with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
