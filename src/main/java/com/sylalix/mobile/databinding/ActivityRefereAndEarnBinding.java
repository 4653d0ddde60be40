/*
 * Holds typed references to the views of the activity_refere_and_earn layout, so callers do not
 * repeat lookups. A caller can use either inflate overload, and both end in bind, or pass an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed
 * order. If any lookup returns null, it throws a NullPointerException naming the first missing id;
 * otherwise it hands every view to the private constructor. All fields are final and set once, and
 * getRoot returns the CoordinatorLayout that contains them all.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Every public field is non-null after construction, because the only constructor is private and
 * bind calls it only after all null checks pass.
 */
public final class ActivityRefereAndEarnBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as viewContainer, since
   * bind passes the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView copyToLinkImage;

  @NonNull
  public final LinearLayout copyToLinkImageLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout howEarnLayout;

  @NonNull
  public final CustomFontTextView howToEarn;

  @NonNull
  public final ImageButton howToEarnArrowIcon;

  @NonNull
  public final CardView howToEarnLayoutCardView;

  @NonNull
  public final ImageView moreShareImage;

  @NonNull
  public final LinearLayout moreShareImageLayout;

  @NonNull
  public final CustomFontTextView promoTitle;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final CardView shareFooterView;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout viewContainer;

  @NonNull
  public final ImageView whatsappGroupIcon;

  @NonNull
  public final LinearLayout whatsappGroupIconLayout;

  @NonNull
  public final ImageView whatsappImage;

  @NonNull
  public final LinearLayout whatsappImageLayout;

  /**
   * Only stores references, in the order bind supplies them; adding a view means changing the
   * field list, this parameter list and the call in bind together.
   */
  private ActivityRefereAndEarnBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageButton backBtn,
      @NonNull ImageView copyToLinkImage, @NonNull LinearLayout copyToLinkImageLayout,
      @NonNull ImageView headerImage, @NonNull RelativeLayout howEarnLayout,
      @NonNull CustomFontTextView howToEarn, @NonNull ImageButton howToEarnArrowIcon,
      @NonNull CardView howToEarnLayoutCardView, @NonNull ImageView moreShareImage,
      @NonNull LinearLayout moreShareImageLayout, @NonNull CustomFontTextView promoTitle,
      @NonNull ImageButton share, @NonNull CardView shareFooterView,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar,
      @NonNull CustomFontTextView toolbarTitle, @NonNull CoordinatorLayout viewContainer,
      @NonNull ImageView whatsappGroupIcon, @NonNull LinearLayout whatsappGroupIconLayout,
      @NonNull ImageView whatsappImage, @NonNull LinearLayout whatsappImageLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.copyToLinkImage = copyToLinkImage;
    this.copyToLinkImageLayout = copyToLinkImageLayout;
    this.headerImage = headerImage;
    this.howEarnLayout = howEarnLayout;
    this.howToEarn = howToEarn;
    this.howToEarnArrowIcon = howToEarnArrowIcon;
    this.howToEarnLayoutCardView = howToEarnLayoutCardView;
    this.moreShareImage = moreShareImage;
    this.moreShareImageLayout = moreShareImageLayout;
    this.promoTitle = promoTitle;
    this.share = share;
    this.shareFooterView = shareFooterView;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.viewContainer = viewContainer;
    this.whatsappGroupIcon = whatsappGroupIcon;
    this.whatsappGroupIconLayout = whatsappGroupIconLayout;
    this.whatsappImage = whatsappImage;
    this.whatsappImageLayout = whatsappImageLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefereAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is attached nowhere,
    // which suits a caller that sets it as an activity's content afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefereAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params that fit it; attaching is forced
    // off here so inflate returns the layout root rather than the parent, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_refere_and_earn, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRefereAndEarnBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it holds exactly the id that failed; for
      // example, if header_image is absent, the four earlier lookups succeed, id ends as
      // R.id.header_image and the message names that resource.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(R.id.back_btn);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.copy_to_link_image;
      ImageView copyToLinkImage = rootView.findViewById(R.id.copy_to_link_image);
      if (copyToLinkImage == null) {
        break missingId;
      }

      id = R.id.copy_to_link_image_layout;
      LinearLayout copyToLinkImageLayout = rootView.findViewById(R.id.copy_to_link_image_layout);
      if (copyToLinkImageLayout == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(R.id.header_image);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.how_earn_layout;
      RelativeLayout howEarnLayout = rootView.findViewById(R.id.how_earn_layout);
      if (howEarnLayout == null) {
        break missingId;
      }

      id = R.id.how_to_earn;
      CustomFontTextView howToEarn = rootView.findViewById(R.id.how_to_earn);
      if (howToEarn == null) {
        break missingId;
      }

      id = R.id.how_to_earn_arrow_icon;
      ImageButton howToEarnArrowIcon = rootView.findViewById(R.id.how_to_earn_arrow_icon);
      if (howToEarnArrowIcon == null) {
        break missingId;
      }

      id = R.id.how_to_earn_layout_card_view;
      CardView howToEarnLayoutCardView = rootView.findViewById(R.id.how_to_earn_layout_card_view);
      if (howToEarnLayoutCardView == null) {
        break missingId;
      }

      id = R.id.more_share_image;
      ImageView moreShareImage = rootView.findViewById(R.id.more_share_image);
      if (moreShareImage == null) {
        break missingId;
      }

      id = R.id.more_share_image_layout;
      LinearLayout moreShareImageLayout = rootView.findViewById(R.id.more_share_image_layout);
      if (moreShareImageLayout == null) {
        break missingId;
      }

      id = R.id.promo_title;
      CustomFontTextView promoTitle = rootView.findViewById(R.id.promo_title);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_footer_view;
      CardView shareFooterView = rootView.findViewById(R.id.share_footer_view);
      if (shareFooterView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CustomFontTextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // No null check and no id update here: the root itself is the container, and the cast throws
      // ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout viewContainer = (CoordinatorLayout) rootView;

      id = R.id.whatsapp_group_icon;
      ImageView whatsappGroupIcon = rootView.findViewById(R.id.whatsapp_group_icon);
      if (whatsappGroupIcon == null) {
        break missingId;
      }

      id = R.id.whatsapp_group_icon_layout;
      LinearLayout whatsappGroupIconLayout = rootView.findViewById(R.id.whatsapp_group_icon_layout);
      if (whatsappGroupIconLayout == null) {
        break missingId;
      }

      id = R.id.whatsapp_image;
      ImageView whatsappImage = rootView.findViewById(R.id.whatsapp_image);
      if (whatsappImage == null) {
        break missingId;
      }

      id = R.id.whatsapp_image_layout;
      LinearLayout whatsappImageLayout = rootView.findViewById(R.id.whatsapp_image_layout);
      if (whatsappImageLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field.
      return new ActivityRefereAndEarnBinding((CoordinatorLayout) rootView, appBar, backBtn,
          copyToLinkImage, copyToLinkImageLayout, headerImage, howEarnLayout, howToEarn,
          howToEarnArrowIcon, howToEarnLayoutCardView, moreShareImage, moreShareImageLayout,
          promoTitle, share, shareFooterView, title, toolbar, toolbarTitle, viewContainer,
          whatsappGroupIcon, whatsappGroupIconLayout, whatsappImage, whatsappImageLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception backs the non-null contract of the fields: no binding object is ever returned
    // with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
