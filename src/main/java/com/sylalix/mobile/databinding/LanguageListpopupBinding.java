/*
 * Gives typed access to the language_listpopup layout, a LinearLayout root holding one
 * CustomFontTextView with ID tvFilterPopup. Both inflate overloads inflate the layout and call
 * bind, which finds that view and throws a NullPointerException naming its ID when it is absent.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LanguageListpopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tvFilterPopup;

  private LanguageListpopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tvFilterPopup) {
    this.rootView = rootView;
    this.tvFilterPopup = tvFilterPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListpopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.language_listpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListpopupBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block or id variable is needed: the missing ID can
    // only be R.id.tvFilterPopup, so it is named directly.
    CustomFontTextView tvFilterPopup = rootView.findViewById(R.id.tvFilterPopup);
      if (tvFilterPopup == null) {
          String missingId = rootView.getResources().getResourceName(R.id.tvFilterPopup);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new LanguageListpopupBinding((LinearLayout) rootView, tvFilterPopup);
  }
}
