/*
 * Holds direct references to the views of the follow_profile_layout tree, whose root must be a
 * MaterialCardView, so callers read fields instead of searching the tree each time. Both inflate
 * overloads build the tree and then hand it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up all seven child views by id once and passes them to the
 * private constructor. The final fields are set only there, so the references stay fixed for the
 * life of the binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class FollowProfileLayoutBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as MaterialCardView rather than plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final NewCircularImageView imageView;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final NewCircularImageView rankImageView;

  @NonNull
  public final EnglishFontTextView rankText;

  @NonNull
  public final CustomFontTextView tagsText;

  @NonNull
  public final CustomFontTextView title;

  private FollowProfileLayoutBinding(@NonNull MaterialCardView rootView, @NonNull Button followBtn,
      @NonNull NewCircularImageView imageView, @NonNull CustomFontTextView labelTxt,
      @NonNull NewCircularImageView rankImageView, @NonNull EnglishFontTextView rankText,
      @NonNull CustomFontTextView tagsText, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.imageView = imageView;
    this.labelTxt = labelTxt;
    this.rankImageView = rankImageView;
    this.rankText = rankText;
    this.tagsText = tagsText;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always false here; it happens on the next lines instead, which means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.follow_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowProfileLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.image_view;
      NewCircularImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.rank_image_view;
      NewCircularImageView rankImageView = rootView.findViewById(id);
      if (rankImageView == null) {
        break missingId;
      }

      id = R.id.rank_text;
      EnglishFontTextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tags_text;
      CustomFontTextView tagsText = rootView.findViewById(id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; the cast then requires the root given to
      // bind to be a MaterialCardView, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new FollowProfileLayoutBinding((MaterialCardView) rootView, followBtn, imageView,
          labelTxt, rankImageView, rankText, tagsText, title);
    }
    // Reached only through a break, with id still holding the first lookup that failed; if
    // follow_btn is found but image_view is not, the message names image_view and the remaining
    // five ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
