/*
 * Binds the prefernce_selection layout, holding its LinearLayout root with a rounded image, a text
 * view and a plain image view. Both inflate overloads funnel into bind, which checks label_img,
 * name and selection_img in that order and stops at the first one that is absent. A binding
 * therefore exists only when all three were found.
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
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PrefernceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableRoundedImageView labelImg;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final ImageView selectionImg;

  private PrefernceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView labelImg, @NonNull CustomFontTextView name,
      @NonNull ImageView selectionImg) {
    this.rootView = rootView;
    this.labelImg = labelImg;
    this.name = name;
    this.selectionImg = selectionImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefernceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefernceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the call fails at addView with a
    // NullPointerException. With false, the parent only lends layout params.
    View root = inflater.inflate(R.layout.prefernce_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefernceSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.label_img;
      SelectableRoundedImageView labelImg = rootView.findViewById(id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selection_img;
      ImageView selectionImg = rootView.findViewById(id);
      if (selectionImg == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces as ClassCastException only after
      // all three lookups succeed.
      return new PrefernceSelectionBinding((LinearLayout) rootView, labelImg, name, selectionImg);
    }
    // Example: if name is missing but label_img exists, id equals R.id.name and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
