/*
 * Gives typed access to four child views of the item_multiple_language layout, one of them a
 * SwitchCompat. Both inflate overloads create the tree and hand its root to bind, which resolves
 * every child by ID before building the instance, so a returned binding never holds a null view.
 * The root is kept as the RelativeLayout that getRoot returns.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ItemMultipleLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SwitchCompat radioOrder;

  @NonNull
  public final CustomFontTextView tvLanguageName;

  private ItemMultipleLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView labelTxt, @NonNull LinearLayout linearLayout,
      @NonNull SwitchCompat radioOrder, @NonNull CustomFontTextView tvLanguageName) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
    this.linearLayout = linearLayout;
    this.radioOrder = radioOrder;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout attributes have no container to be resolved
    // against and the view is returned detached for the caller to add later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the throw below; only a
    // run where all four lookups succeed reaches the constructor.
    missingId: {
      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.radio_order;
      SwitchCompat radioOrder = rootView.findViewById(id);
      if (radioOrder == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      CustomFontTextView tvLanguageName = rootView.findViewById(id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemMultipleLanguageBinding((RelativeLayout) rootView, labelTxt, linearLayout,
          radioOrder, tvLanguageName);
    }
    // getResourceName turns the int ID into a name of the form package:id/radio_order, which is
    // far easier to match to the layout than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
