/*
 * Binds the show_all_cards_layout view tree, whose root must be a RelativeLayout, to its two
 * custom-font text views. inflate builds the tree and hands it to bind, which looks up title_hint
 * and then titleView and stores them with the root. The first one that is absent stops binding
 * with a NullPointerException carrying its resource name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ShowAllCardsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView titleHint;

  @NonNull
  public final CustomFontTextView titleView;

  private ShowAllCardsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView titleHint, @NonNull CustomFontTextView titleView) {
    this.rootView = rootView;
    this.titleHint = titleHint;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowAllCardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAllCardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_all_cards_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowAllCardsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      // title_hint is checked first, so if both views are absent the error names title_hint, not
      // titleView.
      id = R.id.title_hint;
      CustomFontTextView titleHint = rootView.findViewById(id);
      if (titleHint == null) {
        break missingId;
      }

      id = R.id.titleView;
      CustomFontTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root of another type that has both
      // children throws ClassCastException here.
      return new ShowAllCardsLayoutBinding((RelativeLayout) rootView, titleHint, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
