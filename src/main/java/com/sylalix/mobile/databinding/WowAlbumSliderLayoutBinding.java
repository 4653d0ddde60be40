/*
 * Binds the views of the album slider layout. inflate builds it from its resource and passes the
 * LinearLayout root to bind, which looks up fifteen children by id. bind stores those children,
 * the root and rootLayout in public final fields. The fields hold a ViewPager with a
 * CircleIndicator, several LinearLayout and ImageView controls, a RelativeLayout footer and
 * custom-font text views. bind throws a NullPointerException that names the first id it cannot
 * find, and nothing here links the indicator to the pager or sets any content.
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
import com.sylalix.mobile.utils.NewCircularImageView;

import me.relex.circleindicator.CircleIndicator;

/**
 * This class contains a reference to the root view of layout XML file
 * `R.layout.wow_album_slider_layout` and a reference to IDs of views with ID in that layout.
 */
public final class WowAlbumSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final LinearLayout authorLayout;

  @NonNull
  public final CustomFontTextView authorTextView;

  /**
   * CircleIndicator comes from the me.relex.circleindicator library. The binding only holds a
   * reference to it, and nothing in this class connects it to pager.
   */
  @NonNull
  public final CircleIndicator circle;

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

  /**
   * pager is the androidx ViewPager, not ViewPager2. Code that drives it needs the matching
   * adapter type.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * rootLayout refers to the same LinearLayout instance as rootView and getRoot(), so changes
   * through either affect one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout whatsappShareButton;

  private WowAlbumSliderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircularImageView authorImageview, @NonNull LinearLayout authorLayout,
      @NonNull CustomFontTextView authorTextView, @NonNull CircleIndicator circle,
      @NonNull LinearLayout expandIconLayout, @NonNull ImageView expandIconView,
      @NonNull ImageView exploreImageview, @NonNull LinearLayout exploreLayout,
      @NonNull CustomFontTextView exploreTextView, @NonNull RelativeLayout footerLayout,
      @NonNull CustomFontTextView fullView, @NonNull ViewPager pager,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout shareButton,
      @NonNull LinearLayout shareLayout, @NonNull LinearLayout whatsappShareButton) {
    this.rootView = rootView;
    this.authorImageview = authorImageview;
    this.authorLayout = authorLayout;
    this.authorTextView = authorTextView;
    this.circle = circle;
    this.expandIconLayout = expandIconLayout;
    this.expandIconView = expandIconView;
    this.exploreImageview = exploreImageview;
    this.exploreLayout = exploreLayout;
    this.exploreTextView = exploreTextView;
    this.footerLayout = footerLayout;
    this.fullView = fullView;
    this.pager = pager;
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
  public static WowAlbumSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WowAlbumSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach, so the call returns the
    // root rather than the parent. bind relies on receiving that root.
    View root = inflater.inflate(R.layout.wow_album_slider_layout, parent, false);
    if (attachToParent) {
      // attachToParent set to true calls addView on parent directly, so a non-null parent is
      // needed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WowAlbumSliderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order of the fields, and the first null ends the block. If both circle
    // and pager are missing, the message names circle only.
    missingId: {
      id = R.id.author_imageview;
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

      id = R.id.circle;
      CircleIndicator circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.expand_icon_layout;
      LinearLayout expandIconLayout = rootView.findViewById(id);
      if (expandIconLayout == null) {
        break missingId;
      }

      id = R.id.expand_icon_view;
      // The generic findViewById casts on assignment. Any ImageView subclass is accepted here, but
      // a view that is not an ImageView throws ClassCastException.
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

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // rootLayout is taken from the root by a cast instead of a lookup, so it can never be the
      // missing view. A root that is not a LinearLayout throws ClassCastException here, before the
      // three share lookups run.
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

      // The root is cast again for the first argument, so it and rootLayout end up as the same
      // instance.
      return new WowAlbumSliderLayoutBinding((LinearLayout) rootView, authorImageview, authorLayout,
          authorTextView, circle, expandIconLayout, expandIconView, exploreImageview, exploreLayout,
          exploreTextView, footerLayout, fullView, pager, rootLayout, shareButton, shareLayout,
          whatsappShareButton);
    }
    // For a missing pager, the message ends with the full resource name of R.id.pager in
    // package:id/pager form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
