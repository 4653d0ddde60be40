/*
 * Binds the views of a single follows list item, with a follow button and several text fields
 * inside a card. inflate builds the tree from the layout and hands it to bind. bind resolves five
 * children by ID, in a fixed order, before it constructs the binding. The fields are final and are
 * filled only through the private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FollowsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  @NonNull
  public final CustomFontTextView hashTag;

  @NonNull
  public final CardView tagCardView;

  @NonNull
  public final CustomFontTextView textTagType;

  @NonNull
  public final CustomFontTextView textViewName;

  private FollowsItemBinding(@NonNull LinearLayout rootView, @NonNull Button followBtn,
      @NonNull CustomFontTextView hashTag, @NonNull CardView tagCardView,
      @NonNull CustomFontTextView textTagType, @NonNull CustomFontTextView textViewName) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.hashTag = hashTag;
    this.tagCardView = tagCardView;
    this.textTagType = textTagType;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it to one.
   */
  @NonNull
  public static FollowsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent, so the call returns the item root and not the
    // parent. addView then attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.follows_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      // If several views are missing, the error names whichever comes first in this sequence.
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.hash_tag;
      CustomFontTextView hashTag = rootView.findViewById(id);
      if (hashTag == null) {
        break missingId;
      }

      id = R.id.tag_card_view;
      CardView tagCardView = rootView.findViewById(id);
      if (tagCardView == null) {
        break missingId;
      }

      id = R.id.text_tag_type;
      CustomFontTextView textTagType = rootView.findViewById(id);
      if (textTagType == null) {
        break missingId;
      }

      id = R.id.textViewName;
      CustomFontTextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new FollowsItemBinding((LinearLayout) rootView, followBtn, hashTag, tagCardView,
          textTagType, textViewName);
    }
    // getResourceName yields a "package:type/entry" string, so a missing follow button gives a
    // message ending in id/follow_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
