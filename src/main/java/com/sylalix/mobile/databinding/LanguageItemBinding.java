/*
 * Gives typed access to the language_item layout: two CustomFontTextViews and a LinearLayout under
 * a RelativeLayout root. Both inflate overloads build the tree and call bind. bind looks up each
 * child by ID in the order label_txt, language_name, linear_layout and throws a
 * NullPointerException naming the first one absent, so a returned binding never holds a null view.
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

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final CustomFontTextView languageName;

  @NonNull
  public final LinearLayout linearLayout;

  private LanguageItemBinding(@NonNull RelativeLayout rootView, @NonNull CustomFontTextView labelTxt,
      @NonNull CustomFontTextView languageName, @NonNull LinearLayout linearLayout) {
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
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout attributes are not resolved against any
    // container and the view comes back detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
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

      return new LanguageItemBinding((RelativeLayout) rootView, labelTxt, languageName,
          linearLayout);
    }
    // getResourceName maps the int ID back to its name, so a missing language_name is reported by
    // that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
