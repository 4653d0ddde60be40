/*
 * Wraps the desc_page_article_sub_img layout, whose root is itself the only bound view, a
 * TopAlignedImageView. bind performs no child lookups: it casts the root and stores it as both
 * rootView and image, so getRoot() and image refer to the same object.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;

public final class DescPageArticleSubImgBinding implements ViewBinding {
  @NonNull
  private final TopAlignedImageView rootView;

  @NonNull
  public final TopAlignedImageView image;

  private DescPageArticleSubImgBinding(@NonNull TopAlignedImageView rootView,
      @NonNull TopAlignedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public TopAlignedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static DescPageArticleSubImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescPageArticleSubImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.desc_page_article_sub_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DescPageArticleSubImgBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave a null view in the binding, so this check fails early
    // instead. The cast below throws ClassCastException if the root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TopAlignedImageView image = (TopAlignedImageView) rootView;

    return new DescPageArticleSubImgBinding((TopAlignedImageView) rootView, image);
  }
}
