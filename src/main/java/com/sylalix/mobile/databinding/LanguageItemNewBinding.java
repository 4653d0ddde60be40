/*
 * Gives typed access to the language_item_new layout, bound through the same three IDs as
 * language_item: label_txt, language_name and linear_layout under a RelativeLayout root. Both
 * inflate overloads inflate the layout and call bind. bind resolves each child by ID, casts the
 * root and throws a NullPointerException naming the first missing child.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LanguageItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final CustomFontTextView languageName;

  @NonNull
  public final LinearLayout linearLayout;

  private LanguageItemNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView labelTxt, @NonNull CustomFontTextView languageName,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.labelTxt = labelTxt;
    this.languageName = languageName;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.language_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any break leaves id at the failing lookup's ID; reaching the return means all three views
    // were found.
    missingId: {
      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.language_name;
      CustomFontTextView languageName = rootView.findViewById(id);
      if (languageName == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // The cast assumes the root element is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LanguageItemNewBinding((RelativeLayout) rootView, labelTxt, languageName,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
