/*
 * Binds the tags_list_item_layout card so code can reach its image, name, hash tag, post count,
 * label, follow button and frame through fields. inflate builds the tree from the layout resource
 * and passes it to bind, and bind may also be handed a root that was inflated elsewhere. bind
 * resolves seven children in sequence and each must exist. If one is missing, a
 * NullPointerException carries the resource name of the first missing id. The root has to be a
 * MaterialCardView.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Holds references only: all fields are final and set once, from the views found at bind time.
 */
public final class TagsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FrameLayout dummyTagsLayout;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final CustomFontTextView tagName;

  @NonNull
  public final EnglishFontTextView tagsHashTag;

  @NonNull
  public final NewCircularImageView tagsImageView;

  @NonNull
  public final CustomFontTextView tagsPostCounts;

  private TagsListItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout dummyTagsLayout, @NonNull Button followBtn,
      @NonNull CustomFontTextView labelTxt, @NonNull CustomFontTextView tagName,
      @NonNull EnglishFontTextView tagsHashTag, @NonNull NewCircularImageView tagsImageView,
      @NonNull CustomFontTextView tagsPostCounts) {
    this.rootView = rootView;
    this.dummyTagsLayout = dummyTagsLayout;
    this.followBtn = followBtn;
    this.labelTxt = labelTxt;
    this.tagName = tagName;
    this.tagsHashTag = tagsHashTag;
    this.tagsImageView = tagsImageView;
    this.tagsPostCounts = tagsPostCounts;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params to the inflater here; attachment happens
    // in the next step.
    View root = inflater.inflate(R.layout.tags_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsListItemLayoutBinding bind(@NonNull View rootView) {
    // Jumps to the error path with the id of the first missing view.
    int id;
    // Each lookup writes id before calling findViewById, so at any break id already names the view
    // that failed.
    missingId: {
      id = R.id.dummy_tags_layout;
      FrameLayout dummyTagsLayout = rootView.findViewById(id);
      if (dummyTagsLayout == null) {
        break missingId;
      }

      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.tag_name;
      CustomFontTextView tagName = rootView.findViewById(id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.tags_hash_tag;
      EnglishFontTextView tagsHashTag = rootView.findViewById(id);
      if (tagsHashTag == null) {
        break missingId;
      }

      id = R.id.tags_imageView;
      NewCircularImageView tagsImageView = rootView.findViewById(id);
      if (tagsImageView == null) {
        break missingId;
      }

      id = R.id.tags_post_counts;
      CustomFontTextView tagsPostCounts = rootView.findViewById(id);
      if (tagsPostCounts == null) {
        break missingId;
      }

      // The card cast comes last, after all seven lookups succeed; a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new TagsListItemLayoutBinding((MaterialCardView) rootView, dummyTagsLayout, followBtn,
          labelTxt, tagName, tagsHashTag, tagsImageView, tagsPostCounts);
    }
    // getResourceName gives the full package:type/entry form, so a missing follow_btn is reported
    // by its id/follow_btn entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
