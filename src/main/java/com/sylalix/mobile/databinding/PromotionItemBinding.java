/*
 * Gives typed access to the promotion_item layout: a CardView root holding one image view and two
 * custom-font text views. Both inflate overloads only build the view tree and then call bind. bind
 * can also be used on its own for a tree that was inflated elsewhere. It looks up each child by id
 * in a fixed order, stops at the first one that is absent, and casts the root to CardView.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PromotionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private PromotionItemBinding(@NonNull CardView rootView, @NonNull ImageView imageview,
      @NonNull CustomFontTextView subTitle, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build the root's XML layout attributes
    // against, so the returned root has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root gets layout
    // params that fit it, and attaching is done by addView below. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.promotion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = (ImageView) rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = (CustomFontTextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = (CustomFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new PromotionItemBinding((CardView) rootView, imageview, subTitle, title);
    }
    // getResourceName turns the last id tried into its full package:type/entry name, so the error
    // names the missing child instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
