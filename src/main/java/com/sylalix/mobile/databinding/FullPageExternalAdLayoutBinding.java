/*
 * Holds only the LinearLayout root of the external ad layout, with no child fields. inflate builds
 * the tree and passes it to bind, which just checks and casts the root.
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

public final class FullPageExternalAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the root is stored; any children must be found by the caller.
   */
  private FullPageExternalAdLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPageExternalAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPageExternalAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attachment depends on attachToParent.
    View root = inflater.inflate(R.layout.full_page_external_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPageExternalAdLayoutBinding bind(@NonNull View rootView) {
    // There is no lookup to fail on a null root and a null cast would pass, so the null is
    // rejected here. A non-LinearLayout root fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FullPageExternalAdLayoutBinding((LinearLayout) rootView);
  }
}
