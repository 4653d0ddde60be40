/*
 * Holds typed references to the seven required views of the activity_handle_name_search layout and
 * to its RelativeLayout root. The inflate overloads create the tree and delegate to bind, which
 * can also be called directly on a tree that already exists. bind checks every id and either
 * returns a fully populated instance or throws with the name of the absent view.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ActivityHandleNameSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBackEditProfile;

  @NonNull
  public final EditText etHandleNameSearch;

  @NonNull
  public final CustomFontTextView handleNameHintErrorText;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final CustomFontTextView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topicsSearchLayout;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ActivityHandleNameSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBackEditProfile, @NonNull EditText etHandleNameSearch,
      @NonNull CustomFontTextView handleNameHintErrorText, @NonNull RelativeLayout rlSearchHeader,
      @NonNull CustomFontTextView saveButton, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout topicsSearchLayout) {
    this.rootView = rootView;
    this.btnBackEditProfile = btnBackEditProfile;
    this.etHandleNameSearch = etHandleNameSearch;
    this.handleNameHintErrorText = handleNameHintErrorText;
    this.rlSearchHeader = rlSearchHeader;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.topicsSearchLayout = topicsSearchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHandleNameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment, so the root's layout_ attributes from
    // the XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHandleNameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asks, so the inflater returns the layout's root
    // instead of the parent; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_handle_name_search, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHandleNameSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view just missed. For
    // example, with et_handle_name_search absent, the message names that view even if save_button
    // is absent too.
    missingId: {
      id = R.id.btnBackEditProfile;
      ImageButton btnBackEditProfile = rootView.findViewById(id);
      if (btnBackEditProfile == null) {
        break missingId;
      }

      id = R.id.et_handle_name_search;
      EditText etHandleNameSearch = rootView.findViewById(id);
      if (etHandleNameSearch == null) {
        break missingId;
      }

      id = R.id.handle_name_hint_error_text;
      CustomFontTextView handleNameHintErrorText = rootView.findViewById(id);
      if (handleNameHintErrorText == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.save_button;
      CustomFontTextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topics_search_layout;
      RelativeLayout topicsSearchLayout = rootView.findViewById(id);
      if (topicsSearchLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityHandleNameSearchBinding((RelativeLayout) rootView, btnBackEditProfile,
          etHandleNameSearch, handleNameHintErrorText, rlSearchHeader, saveButton, toolbar,
          topicsSearchLayout);
    }
    // The missing id is shown as its resource name, in package:id/name form, rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
