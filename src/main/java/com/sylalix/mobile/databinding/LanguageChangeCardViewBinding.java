/*
 * Gives typed access to the language_change_card_view layout, whose root is a LinearLayout holding
 * an EnglishFontTextView, a CustomFontTextView and a LinearLayout with ID main_layout. Both
 * inflate overloads inflate the layout and call bind. bind looks up the three children by ID,
 * casts the root and throws a NullPointerException naming the first absent child.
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
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class LanguageChangeCardViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnglishFontTextView languageChange;

  @NonNull
  public final CustomFontTextView languageChangeTitle;

  @NonNull
  public final LinearLayout mainLayout;

  private LanguageChangeCardViewBinding(@NonNull LinearLayout rootView,
      @NonNull EnglishFontTextView languageChange,
      @NonNull CustomFontTextView languageChangeTitle, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.languageChange = languageChange;
    this.languageChangeTitle = languageChangeTitle;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChangeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChangeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; the add to parent, which must then be non-null,
    // happens afterwards and only when attachToParent is true.
    View root = inflater.inflate(R.layout.language_change_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChangeCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.language_change;
      EnglishFontTextView languageChange = rootView.findViewById(id);
      if (languageChange == null) {
        break missingId;
      }

      id = R.id.language_change_title;
      CustomFontTextView languageChangeTitle = rootView.findViewById(id);
      if (languageChangeTitle == null) {
        break missingId;
      }

      // Looked up last, so it is reported only when language_change and language_change_title were
      // both found.
      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      return new LanguageChangeCardViewBinding((LinearLayout) rootView, languageChange,
          languageChangeTitle, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
