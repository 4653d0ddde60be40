/*
 * Binds photo_capture_item, whose root is a SquareFrameLayout holding one hint label. inflate
 * builds the tree and passes its root to bind. bind looks up the hint by id and casts the root, so
 * a missing hint produces an exception naming R.id.hint, the only id checked.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.picker.internal.ui.widget.SquareFrameLayout;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PhotoCaptureItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final CustomFontTextView hint;

  /**
   * Private; bind supplies both views after the hint lookup succeeds.
   */
  private PhotoCaptureItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull CustomFontTextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCaptureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the explicit addView attaches the root, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.photo_capture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCaptureItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.hint;
      CustomFontTextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a SquareFrameLayout, even when the hint
      // was found.
      return new PhotoCaptureItemBinding((SquareFrameLayout) rootView, hint);
    }
    // id can only be R.id.hint here, since that is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
