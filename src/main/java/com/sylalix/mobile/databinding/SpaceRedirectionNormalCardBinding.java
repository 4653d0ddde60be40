/*
 * Binds the space_redirection_normal_card layout, a RelativeLayout root with a background image,
 * an explore button text, a LinearLayout container and a title text. The four field names and IDs
 * match the full-screen variant, while the layout resource differs. inflate builds the view tree,
 * attaches it only on request and passes the root to bind. bind returns a holder only when all
 * four children are present.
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

public final class SpaceRedirectionNormalCardBinding implements ViewBinding {
  /**
   * Private root, returned as RelativeLayout through getRoot.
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

  private SpaceRedirectionNormalCardBinding(@NonNull RelativeLayout rootView,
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
  public static SpaceRedirectionNormalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRedirectionNormalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the view given to bind is the layout root and not the parent.
    View root = inflater.inflate(R.layout.space_redirection_normal_card, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRedirectionNormalCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and id is overwritten before each one. If
    // redirection_layout is missing, bg_image and explore_btn were already found, and
    // redirection_title is not searched.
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

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new SpaceRedirectionNormalCardBinding((RelativeLayout) rootView, bgImage, exploreBtn,
          redirectionLayout, redirectionTitle);
    }
    // Only reached by a break; converts id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
