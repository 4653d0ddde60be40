/*
 * Holds typed references to the epaper_list_group layout: its LinearLayout root, the expandicon
 * ImageView and the lblListHeader text view. inflate builds the layout and forwards the root to
 * bind. bind looks up both children by id in a fixed order. It returns a binding over them, or
 * throws a NullPointerException for the first one it cannot find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class EpaperListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView expandicon;

  @NonNull
  public final CustomFontTextView lblListHeader;

  private EpaperListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandicon,
      @NonNull CustomFontTextView lblListHeader) {
    this.rootView = rootView;
    this.expandicon = expandicon;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpaperListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpaperListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so bind works on the detached root. The parent only supplies layout
    // params, and the later addView does the attaching.
    View root = inflater.inflate(R.layout.epaper_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpaperListGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // expandicon is checked first, so when both children are missing the exception names only
    // expandicon's id.
    missingId: {
      id = R.id.expandicon;
      ImageView expandicon = (ImageView) rootView.findViewById(id);
      if (expandicon == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      CustomFontTextView lblListHeader = (CustomFontTextView) rootView.findViewById(id);
      if (lblListHeader == null) {
        break missingId;
      }

      return new EpaperListGroupBinding((LinearLayout) rootView, expandicon, lblListHeader);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
