/*
 * Gives typed access to the item_single_language layout: a ToggleButton, two CustomFontTextViews,
 * a LinearLayout, and the root itself exposed a second time as rlListGenres. Both inflate
 * overloads build the tree and pass its root to bind. bind finds each child by ID in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ItemSingleLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton cbFilter;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Same object as the one getRoot returns; bind assigns the root itself here rather than
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rlListGenres;

  @NonNull
  public final CustomFontTextView tvLanguageName;

  private ItemSingleLanguageBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton cbFilter, @NonNull CustomFontTextView labelTxt,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout rlListGenres,
      @NonNull CustomFontTextView tvLanguageName) {
    this.rootView = rootView;
    this.cbFilter = cbFilter;
    this.labelTxt = labelTxt;
    this.linearLayout = linearLayout;
    this.rlListGenres = rlListGenres;
    this.tvLanguageName = tvLanguageName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_single_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbFilter;
      ToggleButton cbFilter = rootView.findViewById(id);
      if (cbFilter == null) {
        break missingId;
      }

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

      // No lookup for this field: the root view is reused and cast to RelativeLayout, so this step
      // never breaks out, and a root of another type fails here with ClassCastException.
      RelativeLayout rlListGenres = (RelativeLayout) rootView;

      id = R.id.tv_language_name;
      CustomFontTextView tvLanguageName = rootView.findViewById(id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new ItemSingleLanguageBinding((RelativeLayout) rootView, cbFilter, labelTxt,
          linearLayout, rlListGenres, tvLanguageName);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
