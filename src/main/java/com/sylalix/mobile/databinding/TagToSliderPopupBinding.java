/*
 * Binds the tag_to_slider_popup layout and exposes its two text inputs, their TextInputLayout
 * containers and the dialog root as fields. The inflate overloads create the tree and pass it to
 * bind. bind looks up each child in a fixed order, stops at the first absent one and throws an
 * exception that names it. The root must be a LinearLayout and doubles as llDialog, so five view
 * fields take only four findViewById calls.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sylalix.mobile.R;

public final class TagToSliderPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout EditTextInputLayout;

  @NonNull
  public final TextInputEditText enterRank;

  @NonNull
  public final TextInputEditText enterTag;

  /**
   * Always the same instance as rootView, because bind sets both from the one cast.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextInputLayout textInputLayout;

  private TagToSliderPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout EditTextInputLayout, @NonNull TextInputEditText enterRank,
      @NonNull TextInputEditText enterTag, @NonNull LinearLayout llDialog,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.EditTextInputLayout = EditTextInputLayout;
    this.enterRank = enterRank;
    this.enterTag = enterTag;
    this.llDialog = llDialog;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagToSliderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagToSliderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_to_slider_popup, parent, false);
    // When this is true, parent must not be null; the inflate call above passed false, so the view
    // is attached exactly once, here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagToSliderPopupBinding bind(@NonNull View rootView) {
    // Jumps to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.Edit_textInputLayout;
      TextInputLayout EditTextInputLayout = rootView.findViewById(id);
      if (EditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.enter_rank;
      TextInputEditText enterRank = rootView.findViewById(id);
      if (enterRank == null) {
        break missingId;
      }

      id = R.id.enter_tag;
      TextInputEditText enterTag = rootView.findViewById(id);
      if (enterTag == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a LinearLayout raises ClassCastException
      // here, before textInputLayout is checked.
      LinearLayout llDialog = (LinearLayout) rootView;

      // Checked last, so when several views are absent the message names the earliest one in this
      // sequence, for example Edit_textInputLayout rather than textInputLayout.
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new TagToSliderPopupBinding((LinearLayout) rootView, EditTextInputLayout, enterRank,
          enterTag, llDialog, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
