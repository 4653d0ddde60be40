/*
 * Exposes the views of the space_search_item layout: a circular image inside an image container
 * and three text views for a name, a sub-name and a topic label, under a RelativeLayout root.
 * Callers get an instance only through inflate or bind. inflate creates the layout, optionally
 * attaches it, and delegates to bind, which verifies all five child IDs before constructing.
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

public final class SpaceSearchItemBinding implements ViewBinding {
  /**
   * Layout root, returned as RelativeLayout by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewCircularImageView companyImageView;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final CustomFontTextView searchName;

  @NonNull
  public final CustomFontTextView searchSubName;

  @NonNull
  public final CustomFontTextView topicLabelTxt;

  private SpaceSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull NewCircularImageView companyImageView, @NonNull RelativeLayout imageLayout,
      @NonNull CustomFontTextView searchName, @NonNull CustomFontTextView searchSubName,
      @NonNull CustomFontTextView topicLabelTxt) {
    this.rootView = rootView;
    this.companyImageView = companyImageView;
    this.imageLayout = imageLayout;
    this.searchName = searchName;
    this.searchSubName = searchSubName;
    this.topicLabelTxt = topicLabelTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching happens below so that bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.space_search_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of the block, carrying its ID. For example, if
    // company_image_view and image_layout resolve but search_name does not, the message names
    // search_name.
    missingId: {
      id = R.id.company_image_view;
      NewCircularImageView companyImageView = rootView.findViewById(id);
      if (companyImageView == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.search_name;
      CustomFontTextView searchName = rootView.findViewById(id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.search_sub_name;
      CustomFontTextView searchSubName = rootView.findViewById(id);
      if (searchSubName == null) {
        break missingId;
      }

      id = R.id.topic_label_txt;
      CustomFontTextView topicLabelTxt = rootView.findViewById(id);
      if (topicLabelTxt == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new SpaceSearchItemBinding((RelativeLayout) rootView, companyImageView, imageLayout,
          searchName, searchSubName, topicLabelTxt);
    }
    // id holds the last ID attempted, which is the missing one; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
