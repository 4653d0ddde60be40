/*
 * Binds the recently_followed_item layout: a LinearLayout root with a NewCircularImageView
 * image_view and two CustomFontTextView labels, label_txt and title. The inflate overloads create
 * the root and hand it to bind, which looks up the three children by id in that order and fails on
 * the first one that is missing. The object keeps only these final references.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class RecentlyFollowedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewCircularImageView imageView;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Only bind creates instances, after all three lookups succeed.
   */
  private RecentlyFollowedItemBinding(@NonNull LinearLayout rootView,
      @NonNull NewCircularImageView imageView, @NonNull CustomFontTextView labelTxt,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelTxt = labelTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyFollowedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyFollowedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; when attachToParent is true it
    // is added afterwards to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.recently_followed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyFollowedItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If title is missing, image_view and label_txt have already been found but id holds
    // R.id.title, so the message names title.
    missingId: {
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

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new RecentlyFollowedItemBinding((LinearLayout) rootView, imageView, labelTxt, title);
    }
    // getResourceName gives a readable name for the message, so the failure can be traced to a
    // layout entry rather than to a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
