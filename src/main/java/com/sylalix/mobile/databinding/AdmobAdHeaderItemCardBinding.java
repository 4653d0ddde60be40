/*
 * Binds the admob_ad_header_item_card layout, a CardView root wrapping a Google Mobile Ads
 * NativeAdView, to typed fields for the attribution text, the image group, the title and the ad
 * view. The inflate overloads build the tree and always pass it to bind. bind checks the four
 * children in a fixed order and throws NullPointerException naming the first absent one. The main
 * card field is the root itself rather than a looked-up child. getRoot returns that CardView for a
 * caller to place in a list or parent.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class AdmobAdHeaderItemCardBinding implements ViewBinding {
  /**
   * Root CardView; pvAdViewMainCardLayout holds the same object.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EnglishFontTextView adAttribution;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  /**
   * NativeAdView found by id inside the card, not the root; it is one of the four views bind must
   * find.
   */
  @NonNull
  public final NativeAdView pvAdView;

  @NonNull
  public final CardView pvAdViewMainCardLayout;

  private AdmobAdHeaderItemCardBinding(@NonNull CardView rootView,
      @NonNull EnglishFontTextView adAttribution, @NonNull LinearLayout imageGroup,
      @NonNull CustomFontTextView nativeAdTitle, @NonNull NativeAdView pvAdView,
      @NonNull CardView pvAdViewMainCardLayout) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.imageGroup = imageGroup;
    this.nativeAdTitle = nativeAdTitle;
    this.pvAdView = pvAdView;
    this.pvAdViewMainCardLayout = pvAdViewMainCardLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdmobAdHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdmobAdHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card root instead of the parent; the root is
    // added below only if asked.
    View root = inflater.inflate(R.layout.admob_ad_header_item_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdmobAdHeaderItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The check order decides the error: if ad_attribution and pvAdView are both missing, the
      // message names ad_attribution.
      id = R.id.ad_attribution;
      EnglishFontTextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.image_group;
      LinearLayout imageGroup = rootView.findViewById(id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      CustomFontTextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      id = R.id.pvAdView;
      NativeAdView pvAdView = rootView.findViewById(id);
      if (pvAdView == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a lookup, so it cannot be missing; a root other
      // than CardView throws ClassCastException.
      CardView pvAdViewMainCardLayout = (CardView) rootView;

      return new AdmobAdHeaderItemCardBinding((CardView) rootView, adAttribution, imageGroup,
          nativeAdTitle, pvAdView, pvAdViewMainCardLayout);
    }
    // id still holds the id that failed, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
