/*
 * Binds the popular_header_slider_article_item layout, whose root is a PercentRelativeLayout. It
 * exposes typed fields for a frame, a top-crop image view, a play button and two text views. The
 * inflate overloads inflate the resource and delegate to bind. bind finds the five child IDs in
 * order and builds the instance through the private constructor, so a returned binding has no null
 * fields, while a missing ID ends in a NullPointerException that names it.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.ImageViewTopCrop;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PopularHeaderSliderArticleItemBinding implements ViewBinding {
  /**
   * Typed as PercentRelativeLayout so that getRoot returns that type to callers without a cast.
   * bind enforces the type with its own cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final ImageViewTopCrop imageView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final CustomFontTextView simpleDescriptionView;

  @NonNull
  public final CustomFontTextView titleView;

  private PopularHeaderSliderArticleItemBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull FrameLayout frame1, @NonNull ImageViewTopCrop imageView,
      @NonNull ImageView playButton, @NonNull CustomFontTextView simpleDescriptionView,
      @NonNull CustomFontTextView titleView) {
    this.rootView = rootView;
    this.frame1 = frame1;
    this.imageView = imageView;
    this.playButton = playButton;
    this.simpleDescriptionView = simpleDescriptionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularHeaderSliderArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The returned root has no
    // parent and no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularHeaderSliderArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the inflated
    // root rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.popular_header_slider_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularHeaderSliderArticleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records the ID before calling findViewById, which also matches the root itself if
    // the root carries that ID. For example, with imageView absent the block is left at the second
    // step, and playButton, simple_description_view and title_view are never checked.
    missingId: {
      id = R.id.frame1;
      FrameLayout frame1 = rootView.findViewById(id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageViewTopCrop imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.simple_description_view;
      CustomFontTextView simpleDescriptionView = rootView.findViewById(id);
      if (simpleDescriptionView == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomFontTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // A root of another type passes all five lookups and then fails here with ClassCastException
      // instead of the missing-view NullPointerException.
      return new PopularHeaderSliderArticleItemBinding((PercentRelativeLayout) rootView, frame1,
          imageView, playButton, simpleDescriptionView, titleView);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName converts it into
    // the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
