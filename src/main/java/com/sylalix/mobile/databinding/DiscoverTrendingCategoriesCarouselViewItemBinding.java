/*
 * Wraps the discover_trending_categories_carousel_view_item layout, whose root must be a CardView,
 * keeping final references to a category name text view, a circular image view and a FrameLayout.
 * Inflating passes the new tree to bind. bind finds the three children by id in that order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class DiscoverTrendingCategoriesCarouselViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomFontTextView categoryName;

  @NonNull
  public final NewCircularImageView cateoryImageView;

  @NonNull
  public final FrameLayout profileLayout;

  private DiscoverTrendingCategoriesCarouselViewItemBinding(@NonNull CardView rootView,
      @NonNull CustomFontTextView categoryName, @NonNull NewCircularImageView cateoryImageView,
      @NonNull FrameLayout profileLayout) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.cateoryImageView = cateoryImageView;
    this.profileLayout = profileLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverTrendingCategoriesCarouselViewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, no container-specific layout parameters are created for the card root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTrendingCategoriesCarouselViewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent afterwards only on request, so a null
    // parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.discover_trending_categories_carousel_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverTrendingCategoriesCarouselViewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the lookup in progress, so after a break it is exactly the identifier that
    // came back null, for example cateory_image_view when only the image view is absent.
    missingId: {
      id = R.id.category_name;
      CustomFontTextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.cateory_image_view;
      NewCircularImageView cateoryImageView = rootView.findViewById(id);
      if (cateoryImageView == null) {
        break missingId;
      }

      id = R.id.profile_layout;
      FrameLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      // The cast to CardView throws a ClassCastException if the layout root is of another type.
      return new DiscoverTrendingCategoriesCarouselViewItemBinding((CardView) rootView, categoryName,
          cateoryImageView, profileLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
