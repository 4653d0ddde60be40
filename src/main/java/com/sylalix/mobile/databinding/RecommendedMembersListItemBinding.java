/*
 * Gives typed access to the recommended_members_list_item layout: a RelativeLayout root with a
 * follow Button, a SelectableRoundedImageView and two CustomFontTextViews. Both inflate overloads
 * produce the view tree and pass its root to bind. bind resolves the four children in a fixed
 * order and builds the binding only when all of them are present. Otherwise it throws, naming the
 * first ID it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class RecommendedMembersListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final CustomFontTextView status;

  @NonNull
  public final CustomFontTextView title;

  private RecommendedMembersListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button followBtn, @NonNull SelectableRoundedImageView image,
      @NonNull CustomFontTextView status, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.image = image;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedMembersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedMembersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root gets layout params suited to that
    // parent but is not added to it. Adding happens below only on request, so attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.recommended_members_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedMembersListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run as follow_btn, image, status, title, and the first null ends the block. For
    // example, if follow_btn is found but image is not, id is left as R.id.image and the exception
    // names that resource.
    missingId: {
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.image;
      SelectableRoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.status;
      CustomFontTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout. Any other root type
      // throws ClassCastException here.
      return new RecommendedMembersListItemBinding((RelativeLayout) rootView, followBtn, image,
          status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
