/*
 * Gives typed references to the views of the wow_magazine_slider_layout tree, whose root is a
 * LinearLayout. The inflate overloads build the tree and call bind, which looks up sixteen
 * children by id in a fixed order. It stops at the first one that is missing; otherwise it passes
 * them with the root to the private constructor. rootLayout is not looked up but set to the root
 * itself, so it and rootView are one object. Each lookup's result is assigned to its declared
 * type, so a view of the wrong class under a bound id fails with ClassCastException.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class WowMagazineSliderLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot and aliased by rootLayout; bind casts the passed view to LinearLayout for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final CustomFontTextView authorTextView;

  @NonNull
  public final LinearLayout expandIconLayout;

  @NonNull
  public final ImageView expandIconView;

  @NonNull
  public final ImageView exploreImageview;

  @NonNull
  public final LinearLayout exploreLayout;

  @NonNull
  public final CustomFontTextView exploreTextView;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final CustomFontTextView fullView;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final EnglishFontTextView pagesCount;

  /**
   * Unlike the other fields, this one is set from the root view rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as LinearLayout, so the view with id share_button must be a LinearLayout or a subclass;
   * the same holds for shareLayout and whatsappShareButton.
   */
  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout whatsappShareButton;

  private WowMagazineSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircularImageView authorImageview, @NonNull LinearLayout authorLayout,
      @NonNull CustomFontTextView authorTextView, @NonNull LinearLayout expandIconLayout,
      @NonNull ImageView expandIconView, @NonNull ImageView exploreImageview,
      @NonNull LinearLayout exploreLayout, @NonNull CustomFontTextView exploreTextView,
      @NonNull RelativeLayout footerLayout, @NonNull CustomFontTextView fullView,
      @NonNull LinearLayout layoutDots, @NonNull ViewPager pager,
      @NonNull EnglishFontTextView pagesCount, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout shareButton, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout whatsappShareButton) {
    this.rootView = rootView;
    this.authorImageview = authorImageview;
    this.authorLayout = authorLayout;
    this.authorTextView = authorTextView;
    this.expandIconLayout = expandIconLayout;
    this.expandIconView = expandIconView;
    this.exploreImageview = exploreImageview;
    this.exploreLayout = exploreLayout;
    this.exploreTextView = exploreTextView;
    this.footerLayout = footerLayout;
    this.fullView = fullView;
    this.layoutDots = layoutDots;
    this.pager = pager;
    this.pagesCount = pagesCount;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.whatsappShareButton = whatsappShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WowMagazineSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attach, which leaves the
    // root without LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowMagazineSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the addView below controls attaching. parent then only
    // supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wow_magazine_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowMagazineSliderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.author_imageview;
      // findViewById searches rootView and its descendants and returns the first match it reaches,
      // so a duplicated id binds whichever copy comes first in that search.
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_layout;
      LinearLayout authorLayout = rootView.findViewById(id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.author_text_view;
      CustomFontTextView authorTextView = rootView.findViewById(id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.expand_icon_layout;
      LinearLayout expandIconLayout = rootView.findViewById(id);
      if (expandIconLayout == null) {
        break missingId;
      }

      id = R.id.expand_icon_view;
      ImageView expandIconView = rootView.findViewById(id);
      if (expandIconView == null) {
        break missingId;
      }

      id = R.id.explore_imageview;
      ImageView exploreImageview = rootView.findViewById(id);
      if (exploreImageview == null) {
        break missingId;
      }

      id = R.id.explore_layout;
      LinearLayout exploreLayout = rootView.findViewById(id);
      if (exploreLayout == null) {
        break missingId;
      }

      id = R.id.explore_text_view;
      CustomFontTextView exploreTextView = rootView.findViewById(id);
      if (exploreTextView == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.full_view;
      CustomFontTextView fullView = rootView.findViewById(id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pages_count;
      EnglishFontTextView pagesCount = rootView.findViewById(id);
      if (pagesCount == null) {
        break missingId;
      }

      // This cast runs after thirteen lookups. With a wrong root type and an earlier missing id,
      // the missing-view exception is thrown instead of ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.share_button;
      LinearLayout shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_share_button;
      LinearLayout whatsappShareButton = rootView.findViewById(id);
      if (whatsappShareButton == null) {
        break missingId;
      }

      return new WowMagazineSliderLayoutBinding((LinearLayout) rootView, authorImageview,
          authorLayout, authorTextView, expandIconLayout, expandIconView, exploreImageview,
          exploreLayout, exploreTextView, footerLayout, fullView, layoutDots, pager, pagesCount,
          rootLayout, shareButton, shareLayout, whatsappShareButton);
    }
    // Only the first absent view in lookup order is reported: with both pager and share_layout
    // missing, id still holds R.id.pager and the message names pager alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
