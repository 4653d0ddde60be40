/*
 * Binds the fb_ad_header_item_card tree, whose root must be a CardView, to fields for the
 * attribution text, image group, title and a nested NativeAdLayout. inflate creates the layout and
 * passes the root to bind; bind checks the four views it looks up by ID and then builds the
 * instance. The root is exposed twice, through getRoot and through pvAdViewMainCardLayout.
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

import com.facebook.ads.NativeAdLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FbAdHeaderItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EnglishFontTextView adAttribution;

  @NonNull
  public final LinearLayout imageGroup;

  @NonNull
  public final CustomFontTextView nativeAdTitle;

  @NonNull
  public final NativeAdLayout pvAdView;

  /**
   * Not looked up by ID: bind stores the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final CardView pvAdViewMainCardLayout;

  private FbAdHeaderItemCardBinding(@NonNull CardView rootView,
      @NonNull EnglishFontTextView adAttribution, @NonNull LinearLayout imageGroup,
      @NonNull CustomFontTextView nativeAdTitle, @NonNull NativeAdLayout pvAdView,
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
  public static FbAdHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbAdHeaderItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than parent while still taking
    // layout params from a non-null parent; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fb_ad_header_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbAdHeaderItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      NativeAdLayout pvAdView = rootView.findViewById(id);
      if (pvAdView == null) {
        break missingId;
      }

      // This cast and the one in the constructor call throw ClassCastException if the root is not
      // a CardView, and they run only once all four lookups have passed.
      CardView pvAdViewMainCardLayout = (CardView) rootView;

      return new FbAdHeaderItemCardBinding((CardView) rootView, adAttribution, imageGroup,
          nativeAdTitle, pvAdView, pvAdViewMainCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
