/*
 * Wraps an inflated post_types_item layout, exposing its RelativeLayout root plus three children:
 * a LinearLayout, an image view and a text view. Both inflate overloads end in bind, which looks
 * the children up in a fixed order and stops at the first one that is absent, so the error names
 * only that first gap. The private constructor is reached only from bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PostTypesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final CustomFontTextView postTypeName;

  private PostTypesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ImageView logo,
      @NonNull CustomFontTextView postTypeName) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.logo = logo;
    this.postTypeName = postTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostTypesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostTypesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build the root's layout params.
    // A true attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.post_types_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostTypesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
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

      return new PostTypesItemBinding((RelativeLayout) rootView, linearLayout, logo, postTypeName);
    }
    // Runs only after a break, when id holds the failed lookup's id. For example, it is R.id.logo
    // when logo is absent but linear_layout was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
