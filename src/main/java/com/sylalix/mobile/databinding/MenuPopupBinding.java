/*
 * Binds the menu_popup layout, whose LinearLayout root doubles as llBucket, to typed references.
 * inflate builds the tree and hands it to bind, which needs one lookup, for tvReport, and passes
 * the root twice to the private constructor.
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
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class MenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBucket;

  @NonNull
  public final EnglishFontTextView tvReport;

  private MenuPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBucket,
      @NonNull EnglishFontTextView tvReport) {
    this.rootView = rootView;
    this.llBucket = llBucket;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopupBinding bind(@NonNull View rootView) {
    // llBucket is the root itself, cast rather than found by ID, so it can never be reported
    // missing; a root of another type throws ClassCastException.
    LinearLayout llBucket = (LinearLayout) rootView;

    // With only one required child, the check is inline instead of using the labeled-block
    // pattern; getResourceName turns the ID into a package:id/tvReport style name for the
    // exception message.
    int id = R.id.tvReport;
    EnglishFontTextView tvReport = rootView.findViewById(id);
    if (tvReport == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MenuPopupBinding((LinearLayout) rootView, llBucket, tvReport);
  }
}
