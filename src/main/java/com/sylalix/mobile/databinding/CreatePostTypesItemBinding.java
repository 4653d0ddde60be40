/*
 * Wraps the create_post_types_item layout, a RelativeLayout root holding an inner RelativeLayout,
 * a logo image and two text views for a name and a subtitle. Instances come only from bind,
 * reached directly or through inflate. bind verifies all four child ids before calling the private
 * constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CreatePostTypesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomFontTextView postTypeName;

  @NonNull
  public final CustomFontTextView postTypeSubTitleName;

  private CreatePostTypesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull ImageView logo,
      @NonNull CustomFontTextView postTypeName,
      @NonNull CustomFontTextView postTypeSubTitleName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.postTypeName = postTypeName;
    this.postTypeSubTitleName = postTypeSubTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePostTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root gets no parent
    // layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePostTypesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_post_types_item, parent, false);
    // Because attachToRoot was false, inflate returned the item root itself rather than the
    // parent, which is the view bind must receive.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePostTypesItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both logo and post_type_name are
      // missing, only logo is named.
      id = R.id.linear_layout;
      RelativeLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.post_type_name;
      CustomFontTextView postTypeName = rootView.findViewById(id);
      if (postTypeName == null) {
        break missingId;
      }

      id = R.id.post_type_sub_title_name;
      CustomFontTextView postTypeSubTitleName = rootView.findViewById(id);
      if (postTypeSubTitleName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new CreatePostTypesItemBinding((RelativeLayout) rootView, linearLayout, logo,
          postTypeName, postTypeSubTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
