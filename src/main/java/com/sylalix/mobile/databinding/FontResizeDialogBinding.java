/*
 * Binds the font resize dialog: a seek bar for size, a title, a confirm text view and a spacer
 * view, all under a RelativeLayout. inflate creates the tree and bind finds the four children by
 * ID in a fixed order. bind fails fast with the name of the first missing ID, or returns a binding
 * whose final fields point into that one tree.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FontResizeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name keeps the ID's capitalised form, BtnColorPickerOk, because bind looks it up
   * under that exact ID.
   */
  @NonNull
  public final CustomFontTextView BtnColorPickerOk;

  /**
   * Typed only as View, so any widget class with this ID satisfies bind.
   */
  @NonNull
  public final View dummyView;

  /**
   * Must be a SeekBar or a subclass of it. A view of another class under this ID throws
   * ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final SeekBar fontSizeSeekbar;

  @NonNull
  public final CustomFontTextView titleView;

  private FontResizeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView BtnColorPickerOk, @NonNull View dummyView,
      @NonNull SeekBar fontSizeSeekbar, @NonNull CustomFontTextView titleView) {
    this.rootView = rootView;
    this.BtnColorPickerOk = BtnColorPickerOk;
    this.dummyView = dummyView;
    this.fontSizeSeekbar = fontSizeSeekbar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontResizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontResizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so the result is always the dialog root. When
    // attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.font_resize_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontResizeDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.BtnColorPickerOk;
      CustomFontTextView BtnColorPickerOk = rootView.findViewById(id);
      if (BtnColorPickerOk == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.font_size_seekbar;
      SeekBar fontSizeSeekbar = rootView.findViewById(id);
      if (fontSizeSeekbar == null) {
        break missingId;
      }

      id = R.id.title_view;
      CustomFontTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FontResizeDialogBinding((RelativeLayout) rootView, BtnColorPickerOk, dummyView,
          fontSizeSeekbar, titleView);
    }
    // The message carries the full resource name of the last ID assigned. That ID is the one whose
    // lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
