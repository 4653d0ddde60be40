/*
 * Binds the views of the ad_content_native_landscape_and_square_image_layout resource, whose root
 * is a RelativeLayout, to typed final fields, so callers can reach the brand, text, header and
 * call-to-action views without doing their own lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up each child by id in a fixed order and constructs the
 * instance only when all ten are found. A missing child raises a NullPointerException that names
 * it, and an instance never reassigns its references after construction.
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
 * Instances are created only through bind, so every public field is non-null once an instance
 * exists.
 */
public final class AdContentNativeLandscapeAndSquareImageLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which the ViewBinding interface requires.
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
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private AdContentNativeLandscapeAndSquareImageLayoutBinding(@NonNull RelativeLayout rootView,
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
   * With no parent, the inflated root gets no layout params until the caller adds it to some
   * container.
   */
  @NonNull
  public static AdContentNativeLandscapeAndSquareImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params from its layout_ attributes.
   * Inflating with attach false keeps the returned view the layout root instead of parent, which
   * bind needs, and the optional attach happens afterwards through addView. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static AdContentNativeLandscapeAndSquareImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_content_native_landscape_and_square_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentNativeLandscapeAndSquareImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching the subtree. If ad_brand_logo and ad_brand_name are
    // found but ad_cta_button is not, the break leaves id equal to R.id.ad_cta_button and the
    // later seven ids are never searched.
    missingId: {
      id = R.id.ad_brand_logo;
      // findViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than returning null.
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

      // The cast requires the view passed to bind to be a RelativeLayout; any other root type
      // throws ClassCastException even when all children are present.
      return new AdContentNativeLandscapeAndSquareImageLayoutBinding((RelativeLayout) rootView,
          adBrandLogo, adBrandName, adCtaButton, adDescription, adHeaderLayout, adMoreOptions,
          adTagData, adTitle, ctaLayout, rightArrow);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
