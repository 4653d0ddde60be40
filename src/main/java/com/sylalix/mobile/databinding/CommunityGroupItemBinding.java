/*
 * Binds the community_group_item layout. inflate builds the tree, and bind finds the image and
 * title views by id once, so callers read two fields instead of searching. The root must be a
 * RelativeLayout. A missing id ends in an exception that names it; the code never returns a
 * binding with null fields.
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
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class CommunityGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView image;

  @NonNull
  public final CustomFontTextView title;

  private CommunityGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView image, @NonNull CustomFontTextView title) {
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
  public static CommunityGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the code adds the view
    // itself, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.community_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGroupItemBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // image is checked before title, so when both are missing the message names image.
      id = R.id.image;
      NewCircularImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. It throws ClassCastException if the root is
      // not a RelativeLayout.
      return new CommunityGroupItemBinding((RelativeLayout) rootView, image, title);
    }
    // The id still holds the failed lookup's value, and it becomes a name ending in id/image or
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
