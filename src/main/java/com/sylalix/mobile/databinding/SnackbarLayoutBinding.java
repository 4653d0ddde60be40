/*
 * Binds the snackbar_layout resource, whose top-level view must be a RelativeLayout holding a
 * CustomFontTextView with ID textView1 and a Button with ID view_all_bt. Both inflate methods
 * inflate the tree and pass it to bind, which finds these two views and only then calls the
 * private constructor.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView textView1;

  @NonNull
  public final Button viewAllBt;

  private SnackbarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView textView1, @NonNull Button viewAllBt) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.viewAllBt = viewAllBt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the layout root, not the parent, is returned and passed to bind; a
    // true attachToParent with a null parent throws NullPointerException on the next call.
    View root = inflater.inflate(R.layout.snackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.textView1;
      CustomFontTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view_all_bt;
      Button viewAllBt = rootView.findViewById(id);
      if (viewAllBt == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new SnackbarLayoutBinding((RelativeLayout) rootView, textView1, viewAllBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If textView1 is missing, the message names it and view_all_bt is not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
