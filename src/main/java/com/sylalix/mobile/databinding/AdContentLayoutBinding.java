/*
 * Holds typed references to the views of the ad content layout, so callers can fill in a native
 * ad's logo, brand name, title, description, tag and call to action without repeated lookups. Both
 * inflate methods create the view tree and hand its root to bind. bind looks up each required
 * child by ID in a fixed order and builds the binding through the private constructor. bind can
 * also be called alone on a tree that is already inflated. A binding is produced only when all ten
 * child views are found, so every public field is non-null once an instance exists.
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
 * Binds ad_content_layout: the advertiser header, title, description, tag and call to action of a native ad.
 */
public final class AdContentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot as the ViewBinding interface
   * requires.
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

  private AdContentLayoutBinding(@NonNull RelativeLayout rootView, @NonNull NewCircularImageView adBrandLogo, @NonNull EnglishFontTextView adBrandName, @NonNull EnglishFontTextView adCtaButton, @NonNull EnglishFontTextView adDescription, @NonNull LinearLayout adHeaderLayout, @NonNull ImageButton adMoreOptions, @NonNull EnglishFontTextView adTagData, @NonNull EnglishFontTextView adTitle, @NonNull RelativeLayout ctaLayout, @NonNull ImageView rightArrow) {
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

  @NonNull
  public static AdContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the inflater returns the layout's own root rather than
    // the parent. Attaching, if asked, happens on the next line. A true attachToParent needs a
    // non-null parent, because parent is dereferenced there.
    View root = inflater.inflate(R.layout.ad_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the first view that was not found. findViewById searches the root and all its
    // descendants, so a view nested at any depth counts.
    missingId: {
      id = R.id.ad_brand_logo;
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

      // Reached only when all ten lookups succeeded. The cast requires the layout's root element
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new AdContentLayoutBinding((RelativeLayout) rootView, adBrandLogo, adBrandName, adCtaButton, adDescription, adHeaderLayout, adMoreOptions, adTagData, adTitle, ctaLayout, rightArrow);
    }
    // Turns the numeric ID into its resource name, so the exception message names the missing view
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
