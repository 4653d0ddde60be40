/*
 * Binds the product_list_item layout, keeping a RelativeLayout root and fifteen child views: ten
 * text views, two circular image views and three layouts. Both inflate overloads route into bind,
 * which resolves the fifteen ids in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. Only bind calls the private constructor, so every public
 * field of a binding is non-null. The field order, the constructor parameters and bind's argument
 * list all follow the same sequence.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class ProductListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView constituencyName;

  @NonNull
  public final CustomFontTextView districtName;

  @NonNull
  public final FrameLayout imageFrameLayout;

  @NonNull
  public final LinearLayout locationsLayout;

  @NonNull
  public final NewCircularImageView productCompanyLogo;

  @NonNull
  public final CustomFontTextView productCompanyName;

  @NonNull
  public final CustomFontTextView productFollowsCount;

  @NonNull
  public final NewCircularImageView productImageView;

  @NonNull
  public final CustomFontTextView productName;

  @NonNull
  public final CustomFontTextView productPostCount;

  @NonNull
  public final CustomFontTextView productType;

  @NonNull
  public final CustomFontTextView stateName;

  @NonNull
  public final CustomFontTextView trendingAt;

  /**
   * This RelativeLayout child is distinct from the root, which is also a RelativeLayout. bind
   * finds it by the trending_at_layout id.
   */
  @NonNull
  public final RelativeLayout trendingAtLayout;

  @NonNull
  public final CustomFontTextView trendingAtRank;

  /**
   * Parameters are positional and ten of them share the CustomFontTextView type. Swapping two in
   * the call from bind would still compile but bind the wrong views, so keep the order aligned
   * with the fields.
   */
  private ProductListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView constituencyName, @NonNull CustomFontTextView districtName,
      @NonNull FrameLayout imageFrameLayout, @NonNull LinearLayout locationsLayout,
      @NonNull NewCircularImageView productCompanyLogo,
      @NonNull CustomFontTextView productCompanyName,
      @NonNull CustomFontTextView productFollowsCount,
      @NonNull NewCircularImageView productImageView, @NonNull CustomFontTextView productName,
      @NonNull CustomFontTextView productPostCount, @NonNull CustomFontTextView productType,
      @NonNull CustomFontTextView stateName, @NonNull CustomFontTextView trendingAt,
      @NonNull RelativeLayout trendingAtLayout, @NonNull CustomFontTextView trendingAtRank) {
    this.rootView = rootView;
    this.constituencyName = constituencyName;
    this.districtName = districtName;
    this.imageFrameLayout = imageFrameLayout;
    this.locationsLayout = locationsLayout;
    this.productCompanyLogo = productCompanyLogo;
    this.productCompanyName = productCompanyName;
    this.productFollowsCount = productFollowsCount;
    this.productImageView = productImageView;
    this.productName = productName;
    this.productPostCount = productPostCount;
    this.productType = productType;
    this.stateName = stateName;
    this.trendingAt = trendingAt;
    this.trendingAtLayout = trendingAtLayout;
    this.trendingAtRank = trendingAtRank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // These ids mix camelCase (constituencyName, districtName, stateName) with snake_case. Each
      // must match the layout's id exactly, or the lookup returns null and bind throws.
      id = R.id.constituencyName;
      CustomFontTextView constituencyName = rootView.findViewById(id);
      if (constituencyName == null) {
        break missingId;
      }

      id = R.id.districtName;
      CustomFontTextView districtName = rootView.findViewById(id);
      if (districtName == null) {
        break missingId;
      }

      // If the layout declares another class for image_frame_layout, the generic findViewById
      // result fails its cast here with ClassCastException rather than breaking out.
      id = R.id.image_frame_layout;
      FrameLayout imageFrameLayout = rootView.findViewById(id);
      if (imageFrameLayout == null) {
        break missingId;
      }

      id = R.id.locations_layout;
      LinearLayout locationsLayout = rootView.findViewById(id);
      if (locationsLayout == null) {
        break missingId;
      }

      id = R.id.product_company_logo;
      NewCircularImageView productCompanyLogo = rootView.findViewById(id);
      if (productCompanyLogo == null) {
        break missingId;
      }

      id = R.id.product_company_name;
      CustomFontTextView productCompanyName = rootView.findViewById(id);
      if (productCompanyName == null) {
        break missingId;
      }

      id = R.id.product_follows_count;
      CustomFontTextView productFollowsCount = rootView.findViewById(id);
      if (productFollowsCount == null) {
        break missingId;
      }

      // This shares the custom image class with product_company_logo. Both layout elements must be
      // NewCircularImageView or a subclass.
      id = R.id.product_image_view;
      NewCircularImageView productImageView = rootView.findViewById(id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.product_name;
      CustomFontTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_post_count;
      CustomFontTextView productPostCount = rootView.findViewById(id);
      if (productPostCount == null) {
        break missingId;
      }

      id = R.id.product_type;
      CustomFontTextView productType = rootView.findViewById(id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.stateName;
      CustomFontTextView stateName = rootView.findViewById(id);
      if (stateName == null) {
        break missingId;
      }

      id = R.id.trending_at;
      CustomFontTextView trendingAt = rootView.findViewById(id);
      if (trendingAt == null) {
        break missingId;
      }

      // This is looked up before trending_at_rank, so if both are absent the message names
      // trending_at_layout.
      id = R.id.trending_at_layout;
      RelativeLayout trendingAtLayout = rootView.findViewById(id);
      if (trendingAtLayout == null) {
        break missingId;
      }

      id = R.id.trending_at_rank;
      CustomFontTextView trendingAtRank = rootView.findViewById(id);
      if (trendingAtRank == null) {
        break missingId;
      }

      // All fifteen lookups have passed by now. The root cast is the last check and throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ProductListItemBinding((RelativeLayout) rootView, constituencyName, districtName,
          imageFrameLayout, locationsLayout, productCompanyLogo, productCompanyName,
          productFollowsCount, productImageView, productName, productPostCount, productType,
          stateName, trendingAt, trendingAtLayout, trendingAtRank);
    }
    // Example: if only product_post_count is missing, the first nine lookups succeed, id holds
    // R.id.product_post_count, and the message carries its package:id/product_post_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
