/*
 * Wraps the space_redirection_full_screen_card layout, a RelativeLayout holding a background
 * image, an explore button text, a LinearLayout and a title text. It uses the same four IDs as
 * SpaceRedirectionNormalCardBinding but inflates a different layout resource. inflate optionally
 * attaches the root and then delegates to bind. bind resolves the four IDs or throws, naming the
 * first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SpaceRedirectionFullScreenCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final CustomFontTextView exploreBtn;

  @NonNull
  public final LinearLayout redirectionLayout;

  @NonNull
  public final CustomFontTextView redirectionTitle;

  private SpaceRedirectionFullScreenCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull CustomFontTextView exploreBtn,
      @NonNull LinearLayout redirectionLayout, @NonNull CustomFontTextView redirectionTitle) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.exploreBtn = exploreBtn;
    this.redirectionLayout = redirectionLayout;
    this.redirectionTitle = redirectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRedirectionFullScreenCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRedirectionFullScreenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.space_redirection_full_screen_card, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRedirectionFullScreenCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break jumps past the constructor call to the error path. For example, if bg_image resolves
    // but explore_btn returns null, id is explore_btn when the exception is built.
    missingId: {
      id = R.id.bg_image;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.explore_btn;
      CustomFontTextView exploreBtn = rootView.findViewById(id);
      if (exploreBtn == null) {
        break missingId;
      }

      id = R.id.redirection_layout;
      LinearLayout redirectionLayout = rootView.findViewById(id);
      if (redirectionLayout == null) {
        break missingId;
      }

      id = R.id.redirection_title;
      CustomFontTextView redirectionTitle = rootView.findViewById(id);
      if (redirectionTitle == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a RelativeLayout.
      return new SpaceRedirectionFullScreenCardBinding((RelativeLayout) rootView, bgImage,
          exploreBtn, redirectionLayout, redirectionTitle);
    }
    // Turns the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
