/*
 * Wraps one carousel ad item, a CardView holding a title, an image area, a footer and a redirect
 * icon, in typed fields. The inflate overloads create the tree and pass it to bind. bind looks up
 * each of the five children in turn and builds the binding only if all are present.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class FullPageCarouselAdItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EnglishFontTextView adTitle;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final LinearLayout imageAttachment;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView redirectIcon;

  /**
   * Stores references bind has already checked; there is no other path to an instance.
   */
  private FullPageCarouselAdItemBinding(@NonNull CardView rootView,
      @NonNull EnglishFontTextView adTitle, @NonNull RelativeLayout footerLayout,
      @NonNull LinearLayout imageAttachment, @NonNull RelativeLayout imageLayout,
      @NonNull ImageView redirectIcon) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.footerLayout = footerLayout;
    this.imageAttachment = imageAttachment;
    this.imageLayout = imageLayout;
    this.redirectIcon = redirectIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageCarouselAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; suited to cases where the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageCarouselAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters. Attaching happens below, and only
    // if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.full_page_carousel_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageCarouselAdItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order ad_title, footer_layout, image_attachment, image_layout,
    // redirect_icon. id is set before each one, so the exception names the earliest missing view.
    missingId: {
      id = R.id.ad_title;
      EnglishFontTextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.image_attachment;
      LinearLayout imageAttachment = rootView.findViewById(id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.redirect_icon;
      ImageView redirectIcon = rootView.findViewById(id);
      if (redirectIcon == null) {
        break missingId;
      }

      // The root is cast to CardView only after all five lookups succeed; a different root type
      // then throws ClassCastException.
      return new FullPageCarouselAdItemBinding((CardView) rootView, adTitle, footerLayout,
          imageAttachment, imageLayout, redirectIcon);
    }
    // Reached only through a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
