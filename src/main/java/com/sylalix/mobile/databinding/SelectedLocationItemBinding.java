/*
 * Binds the selected_location_item layout, a LinearLayout root with header and sub
 * CustomFontTextViews, an inner RelativeLayout and a selection ImageView. inflate builds the tree
 * and hands it to bind, which finds each child by id in order. The binding is built only if all
 * four exist, so callers get non-null final fields.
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

public final class SelectedLocationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView headerText;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final ImageView selectionImg;

  @NonNull
  public final CustomFontTextView subText;

  private SelectedLocationItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView headerText, @NonNull RelativeLayout listLayout,
      @NonNull ImageView selectionImg, @NonNull CustomFontTextView subText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.listLayout = listLayout;
    this.selectionImg = selectionImg;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, so the view is created
    // detached, with no parent layout params.
    View root = inflater.inflate(R.layout.selected_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedLocationItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the child that was
      // null. For example, it holds list_layout if the header exists but the RelativeLayout does
      // not.
      id = R.id.header_text;
      CustomFontTextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.selection_img;
      ImageView selectionImg = rootView.findViewById(id);
      if (selectionImg == null) {
        break missingId;
      }

      id = R.id.sub_text;
      CustomFontTextView subText = rootView.findViewById(id);
      if (subText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // when every child was found.
      return new SelectedLocationItemBinding((LinearLayout) rootView, headerText, listLayout,
          selectionImg, subText);
    }
    // getResourceName resolves through the root's Resources, and the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
