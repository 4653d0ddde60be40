/*
 * Binds a list item for a selected constituency location: a LinearLayout root with a header text,
 * a sub text, a selection image and a RelativeLayout container. inflate creates the item and calls
 * bind on its root. bind looks up the four children in a fixed order and either returns an object
 * holding all of them or throws for the first one absent. The fields are set once and stay fixed.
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

public final class ConstituencySelectedLocationItemBinding implements ViewBinding {
  /**
   * The item's outer LinearLayout, the same view passed to bind.
   */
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

  private ConstituencySelectedLocationItemBinding(@NonNull LinearLayout rootView,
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
  public static ConstituencySelectedLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstituencySelectedLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens separately so the
    // returned view is always the item root.
    View root = inflater.inflate(R.layout.constituency_selected_location_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstituencySelectedLocationItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported.
    int id;
    // Lookups run from header_text to sub_text; the first null breaks out with id naming that
    // view, so later views are not searched at all.
    missingId: {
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

      // Reached only when all four lookups succeed; the cast needs the root to be a LinearLayout.
      return new ConstituencySelectedLocationItemBinding((LinearLayout) rootView, headerText,
          listLayout, selectionImg, subText);
    }
    // Builds the message from the resource name of the id that failed, for example the
    // selection_img entry when that image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
