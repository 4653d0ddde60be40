/*
 * Binds the navigation_type_item layout to typed references: a progress bar, two images, a
 * subtitle and a title found by ID, plus the RelativeLayout root, which is also kept as
 * relativeLayoutBackground. inflate builds the tree and passes its root to bind. bind runs the
 * lookups in order and stores the results in final fields through the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NavigationTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar feedProgressbar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeLayoutBackground;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  private NavigationTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar feedProgressbar, @NonNull ImageView imageView,
      @NonNull ImageView logoImageView, @NonNull RelativeLayout relativeLayoutBackground,
      @NonNull CustomFontTextView subTitle, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.feedProgressbar = feedProgressbar;
    this.imageView = imageView;
    this.logoImageView = logoImageView;
    this.relativeLayoutBackground = relativeLayoutBackground;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only the root's layout params; attaching is done below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.navigation_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first missing view; a
    // tree without logo_image_view reports that ID and never searches for the two labels.
    missingId: {
      id = R.id.feed_progressbar;
      ProgressBar feedProgressbar = rootView.findViewById(id);
      if (feedProgressbar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root cast sits between lookups but sets no id, so it cannot be reported missing; a
      // root that is not a RelativeLayout throws ClassCastException here, and the remaining
      // lookups never run.
      RelativeLayout relativeLayoutBackground = (RelativeLayout) rootView;

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new NavigationTypeItemBinding((RelativeLayout) rootView, feedProgressbar, imageView,
          logoImageView, relativeLayoutBackground, subTitle, title);
    }
    // Resolves the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
