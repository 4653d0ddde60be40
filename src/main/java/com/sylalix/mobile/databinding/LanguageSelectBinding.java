/*
 * Holds typed references into the language selection layout: a RelativeLayout root with an
 * AppBarLayout toolbar, back and done ImageButtons, a header RelativeLayout, a filter text view
 * and a RecyclerView. Instances come only from inflate or bind. bind looks up six children by ID
 * in a fixed order and builds the binding only when all of them exist.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class LanguageSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackEditProfile;

  /**
   * Found under the resource ID lv_languages_list, so a search of the layout must use that
   * underscore form, not the field name.
   */
  @NonNull
  public final RecyclerView lvLanguagesList;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final ImageButton selectionDoneBtn;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final CustomFontTextView tvFilterText;

  private LanguageSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackEditProfile, @NonNull RecyclerView lvLanguagesList,
      @NonNull RelativeLayout rlSearchHeader, @NonNull ImageButton selectionDoneBtn,
      @NonNull AppBarLayout toolbar, @NonNull CustomFontTextView tvFilterText) {
    this.rootView = rootView;
    this.btnBackEditProfile = btnBackEditProfile;
    this.lvLanguagesList = lvLanguagesList;
    this.rlSearchHeader = rlSearchHeader;
    this.selectionDoneBtn = selectionDoneBtn;
    this.toolbar = toolbar;
    this.tvFilterText = tvFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root has no
    // parent-derived layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root itself. With true
    // it would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.language_select, parent, false);
    // Attaching here requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnBackEditProfile;
      ImageButton btnBackEditProfile = rootView.findViewById(id);
      if (btnBackEditProfile == null) {
        break missingId;
      }

      id = R.id.lv_languages_list;
      RecyclerView lvLanguagesList = rootView.findViewById(id);
      if (lvLanguagesList == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.selectionDoneBtn;
      ImageButton selectionDoneBtn = rootView.findViewById(id);
      if (selectionDoneBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      CustomFontTextView tvFilterText = rootView.findViewById(id);
      if (tvFilterText == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass. A root that is not a RelativeLayout
      // therefore surfaces as ClassCastException, not as a missing-ID error.
      return new LanguageSelectBinding((RelativeLayout) rootView, btnBackEditProfile,
          lvLanguagesList, rlSearchHeader, selectionDoneBtn, toolbar, tvFilterText);
    }
    // Example: if the toolbar is missing, the four earlier lookups succeed and id holds
    // R.id.toolbar. The message then carries its resource name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
