/*
 * Binds the community_group_list_item layout. It follows the same inflate-then-bind path as the
 * other bindings: the image and title ids are resolved once in bind, and the RelativeLayout root
 * is kept for getRoot. Any id missing from the tree stops binding with an exception that names it,
 * so every field of a returned instance is non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CommunityGroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final CustomFontTextView title;

  private CommunityGroupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectableRoundedImageView image, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent, so no layout params from a container are applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView below does that, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGroupListItemBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // This lookup uses the same image id as the group item binding, but expects a
      // SelectableRoundedImageView. A view of another class under this id throws
      // ClassCastException at this assignment.
      SelectableRoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // This runs only if image was found. So when both views are absent, the message names image,
      // not title.
      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after both views are resolved.
      return new CommunityGroupListItemBinding((RelativeLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
