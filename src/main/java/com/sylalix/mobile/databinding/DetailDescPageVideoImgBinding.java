/*
 * Binds the video/image header layout, whose root FrameLayout holds three ImageViews found by id.
 * Both inflate overloads inflate detached, add the root to the parent if asked, and call bind,
 * which throws naming the first id it cannot find. The relativeTopView field is the root itself.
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

public final class DetailDescPageVideoImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView imgArticleActivty;

  @NonNull
  public final ImageView playButton;

  /**
   * Same object as rootView: bind casts the root rather than looking this up.
   */
  @NonNull
  public final FrameLayout relativeTopView;

  private DetailDescPageVideoImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView imgArticleActivty, @NonNull ImageView playButton,
      @NonNull FrameLayout relativeTopView) {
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
  public static DetailDescPageVideoImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDescPageVideoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // FrameLayout; attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_desc_page_video_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDescPageVideoImgBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    // Lookups run app_logo, imgArticleActivty, then playButton; the root cast comes after them, so
    // a missing id is reported before a wrong root type causes a ClassCastException.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.imgArticleActivty;
      ImageView imgArticleActivty = rootView.findViewById(id);
      if (imgArticleActivty == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      FrameLayout relativeTopView = (FrameLayout) rootView;

      return new DetailDescPageVideoImgBinding((FrameLayout) rootView, appLogo, imgArticleActivty,
          playButton, relativeTopView);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
