/*
 * Gives typed access to the block and report text views of the user popup layout, plus the root
 * LinearLayout under the name llBucket. bind takes the root itself for llBucket, then looks up the
 * two text views by id. It throws a NullPointerException with the resource name of the first one
 * missing. inflate produces a root and delegates to bind.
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

public final class UserPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBucket;

  @NonNull
  public final EnglishFontTextView tvBlock;

  @NonNull
  public final EnglishFontTextView tvReport;

  private UserPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBucket,
      @NonNull EnglishFontTextView tvBlock, @NonNull EnglishFontTextView tvReport) {
    this.rootView = rootView;
    this.llBucket = llBucket;
    this.tvBlock = tvBlock;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
      // The root doubles as llBucket without any lookup, so only the two text views can take the
      // missing-view path, and id is always set before the first break. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llBucket = (LinearLayout) rootView;

      id = R.id.tvBlock;
      EnglishFontTextView tvBlock = rootView.findViewById(id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tvReport;
      EnglishFontTextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      return new UserPopupBinding((LinearLayout) rootView, llBucket, tvBlock, tvReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
