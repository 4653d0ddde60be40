/*
 * Wraps a view tree inflated from one layout resource in an object with typed references to its
 * LinearLayout root and three child views found by id. A fourth field is the root itself, so only
 * three lookups can fail. The inflate overloads and bind cooperate as in any view binding: inflate
 * produces the tree, bind checks it and builds the object, or throws.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PvSmallAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView adAttribution;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final ImageView pvAdSmallImageview;

  /**
   * This is the root itself, not a child, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout pvAdSmallLayout;

  private PvSmallAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView adAttribution, @NonNull CardView imageLayout,
      @NonNull ImageView pvAdSmallImageview, @NonNull LinearLayout pvAdSmallLayout) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.imageLayout = imageLayout;
    this.pvAdSmallImageview = pvAdSmallImageview;
    this.pvAdSmallLayout = pvAdSmallLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvSmallAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvSmallAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done manually below, so bind receives the layout root
    // whatever the flag is.
    View root = inflater.inflate(R.layout.pv_small_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root and the three ids ad_attribution, imageLayout and
   * pv_ad_small_imageview somewhere in the tree.
   */
  @NonNull
  public static PvSmallAdLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad_attribution;
      CustomFontTextView adAttribution = rootView.findViewById(id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.pv_ad_small_imageview;
      ImageView pvAdSmallImageview = rootView.findViewById(id);
      if (pvAdSmallImageview == null) {
        break missingId;
      }

      // No lookup is made here, because this view is the root; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout pvAdSmallLayout = (LinearLayout) rootView;

      // rootView is cast twice to the same type, so the root and pvAdSmallLayout arguments refer
      // to one object.
      return new PvSmallAdLayoutBinding((LinearLayout) rootView, adAttribution, imageLayout,
          pvAdSmallImageview, pvAdSmallLayout);
    }
    // Only the three lookups above can lead here; the message gives the resource name of the first
    // one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
