/*
 * Binds the recommended_article_sub_item layout. The inflate overloads build it under a
 * RelativeLayout root, and bind looks up six child views by id and keeps them as final public
 * fields. bind throws, naming the first id it cannot find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class RecommendedArticleSubItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final CustomFontTextView label;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final ImageView videoIcon;

  private RecommendedArticleSubItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull CardView imageLayout, @NonNull CustomFontTextView label,
      @NonNull RelativeLayout relativeLayout, @NonNull CustomFontTextView title,
      @NonNull ImageView videoIcon) {
    // Set once here and never reassigned. Only bind calls this constructor, after confirming that
    // each view is non-null.
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.label = label;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedArticleSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedArticleSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view. When a parent is
    // given, it still supplies LayoutParams.
    View root = inflater.inflate(R.layout.recommended_article_sub_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedArticleSubItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // All six lookups search from rootView, so imageLayout and the views in it are found
    // regardless of how they nest in the layout.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.label;
      CustomFontTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view exception.
      return new RecommendedArticleSubItemBinding((RelativeLayout) rootView, image, imageLayout,
          label, relativeLayout, title, videoIcon);
    }
    // For example, if title and video_icon are both missing, id stops at R.id.title and only that
    // name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
