/*
 * Gives typed access to the trending tags header: an image, a show-all button, a topic label and a
 * plain View, all inside a ConstraintLayout root. inflate creates R.layout.trending_tags_header
 * and passes its root to bind. bind verifies four children by id and wraps them together with the
 * root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class TrendingTagsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTagsTrending;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final CustomFontTextView sectionShowAllButton;

  @NonNull
  public final CustomFontTextView tvTopic;

  /**
   * The field is typed as a plain View, so callers get only base View methods unless they cast it.
   */
  @NonNull
  public final View vHeight;

  private TrendingTagsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTagsTrending, @NonNull ConstraintLayout sectionLayout,
      @NonNull CustomFontTextView sectionShowAllButton, @NonNull CustomFontTextView tvTopic,
      @NonNull View vHeight) {
    this.rootView = rootView;
    this.ivTagsTrending = ivTagsTrending;
    this.sectionLayout = sectionLayout;
    this.sectionShowAllButton = sectionShowAllButton;
    this.tvTopic = tvTopic;
    this.vHeight = vHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingTagsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingTagsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trending_tags_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingTagsHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_tags_trending;
      ImageView ivTagsTrending = ViewBindings.findChildViewById(rootView, id);
      if (ivTagsTrending == null) {
        break missingId;
      }

      // sectionLayout and the root are the same ConstraintLayout object, cast rather than looked
      // up, so changing one changes the other.
      ConstraintLayout sectionLayout = (ConstraintLayout) rootView;

      id = R.id.section_show_all_button;
      CustomFontTextView sectionShowAllButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionShowAllButton == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // v_height is looked up as a View, so any widget type in the layout with this id passes the
      // check.
      id = R.id.v_height;
      View vHeight = ViewBindings.findChildViewById(rootView, id);
      if (vHeight == null) {
        break missingId;
      }

      return new TrendingTagsHeaderBinding((ConstraintLayout) rootView, ivTagsTrending,
          sectionLayout, sectionShowAllButton, tvTopic, vHeight);
    }
    // id still holds the lookup that failed. For a missing tv_topic, the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
