/*
 * Binds the detail_desc_page_article_img layout: a FrameLayout root holding an app logo image, a
 * top-aligned article image and a play button image. inflate creates the tree and passes its root
 * to bind. bind looks up the three children by ID, then uses the root itself as relativeTopView.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;

public final class DetailDescPageArticleImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final TopAlignedImageView imgArticleActivty;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final FrameLayout relativeTopView;

  private DetailDescPageArticleImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo, @NonNull TopAlignedImageView imgArticleActivty,
      @NonNull ImageView playButton, @NonNull FrameLayout relativeTopView) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.imgArticleActivty = imgArticleActivty;
    this.playButton = playButton;
    this.relativeTopView = relativeTopView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDescPageArticleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDescPageArticleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.detail_desc_page_article_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDescPageArticleImgBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order app_logo, imgArticleActivty, playButton. A break on the first null
    // one leaves id holding its ID for the message below.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.imgArticleActivty;
      TopAlignedImageView imgArticleActivty = rootView.findViewById(id);
      if (imgArticleActivty == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // This cast comes after all lookups succeed, so a root that is not a FrameLayout throws
      // ClassCastException only once every child is found. relativeTopView and getRoot() then
      // return the same view.
      FrameLayout relativeTopView = (FrameLayout) rootView;

      return new DetailDescPageArticleImgBinding((FrameLayout) rootView, appLogo, imgArticleActivty,
          playButton, relativeTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
