/*
 * Gives typed access to the children of the ad_content_native_portrait_image_layout resource,
 * which has a RelativeLayout root. The inflate overloads create the tree, and bind resolves ten
 * child views by id, one after another. Construction happens only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first id it could not find. The fields
 * are final and are set once in the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Because the constructor is private and bind checks each view, a reference to an instance
 * guarantees that all its view fields are present.
 */
public final class AdContentNativePortraitImageLayoutBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView adBrandLogo;

  @NonNull
  public final EnglishFontTextView adBrandName;

  @NonNull
  public final EnglishFontTextView adCtaButton;

  @NonNull
  public final EnglishFontTextView adDescription;

  @NonNull
  public final LinearLayout adHeaderLayout;

  @NonNull
  public final ImageButton adMoreOptions;

  @NonNull
  public final EnglishFontTextView adTagData;

  @NonNull
  public final EnglishFontTextView adTitle;

  @NonNull
  public final RelativeLayout ctaLayout;

  @NonNull
  public final ImageView rightArrow;

  /**
   * Called only from bind after all ten lookups have returned non-null views.
   */
  private AdContentNativePortraitImageLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView adBrandLogo, @NonNull EnglishFontTextView adBrandName,
      @NonNull EnglishFontTextView adCtaButton, @NonNull EnglishFontTextView adDescription,
      @NonNull LinearLayout adHeaderLayout, @NonNull ImageButton adMoreOptions,
      @NonNull EnglishFontTextView adTagData, @NonNull EnglishFontTextView adTitle,
      @NonNull RelativeLayout ctaLayout, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.adBrandLogo = adBrandLogo;
    this.adBrandName = adBrandName;
    this.adCtaButton = adCtaButton;
    this.adDescription = adDescription;
    this.adHeaderLayout = adHeaderLayout;
    this.adMoreOptions = adMoreOptions;
    this.adTagData = adTagData;
    this.adTitle = adTitle;
    this.ctaLayout = ctaLayout;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller must place the returned root in a
   * container.
   */
  @NonNull
  public static AdContentNativePortraitImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching lets the root pick up layout params generated by
   * parent, while the inflater still returns the layout root that bind expects. Attaching is done
   * separately through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static AdContentNativePortraitImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_content_native_portrait_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentNativePortraitImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order. For example, if only right_arrow is absent, nine views
    // are found, id ends as R.id.right_arrow, and control falls to the message code below instead
    // of the return.
    missingId: {
      id = R.id.ad_brand_logo;
      // The generic findViewById result is checked against the declared type at assignment, so an
      // id reused on a different widget class throws ClassCastException here.
      NewCircularImageView adBrandLogo = rootView.findViewById(id);
      if (adBrandLogo == null) {
        break missingId;
      }

      id = R.id.ad_brand_name;
      EnglishFontTextView adBrandName = rootView.findViewById(id);
      if (adBrandName == null) {
        break missingId;
      }

      id = R.id.ad_cta_button;
      EnglishFontTextView adCtaButton = rootView.findViewById(id);
      if (adCtaButton == null) {
        break missingId;
      }

      id = R.id.ad_description;
      EnglishFontTextView adDescription = rootView.findViewById(id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.ad_header_layout;
      LinearLayout adHeaderLayout = rootView.findViewById(id);
      if (adHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ad_more_options;
      ImageButton adMoreOptions = rootView.findViewById(id);
      if (adMoreOptions == null) {
        break missingId;
      }

      id = R.id.ad_tag_data;
      EnglishFontTextView adTagData = rootView.findViewById(id);
      if (adTagData == null) {
        break missingId;
      }

      id = R.id.ad_title;
      EnglishFontTextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.cta_layout;
      RelativeLayout ctaLayout = rootView.findViewById(id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      // Casting the root means bind accepts only a RelativeLayout root; passing any other view
      // type throws even if every child id resolves.
      return new AdContentNativePortraitImageLayoutBinding((RelativeLayout) rootView, adBrandLogo,
          adBrandName, adCtaButton, adDescription, adHeaderLayout, adMoreOptions, adTagData,
          adTitle, ctaLayout, rightArrow);
    }
    // Only runs after a break; the resource name of the last id tried identifies the missing view
    // in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
