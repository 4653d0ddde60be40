/*
 * Binds the fragment_quiz_dashboard layout to a RecyclerView and a welcome-message text view held
 * as final fields. inflate builds the tree and passes it to bind, which checks both children in
 * order and throws a NullPointerException naming the first missing ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentQuizDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view is held; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView rvDashBoard;

  @NonNull
  public final CustomFontTextView tvWelcomeMsg;

  private FragmentQuizDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDashBoard, @NonNull CustomFontTextView tvWelcomeMsg) {
    this.rootView = rootView;
    this.rvDashBoard = rvDashBoard;
    this.tvWelcomeMsg = tvWelcomeMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below runs only when attachToParent is true,
    // which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the break leaves the missing one. If rv_dashBoard is
    // absent, tv_welcome_msg is never searched and the error names rv_dashBoard.
    missingId: {
      id = R.id.rv_dashBoard;
      RecyclerView rvDashBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashBoard == null) {
        break missingId;
      }

      id = R.id.tv_welcome_msg;
      CustomFontTextView tvWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeMsg == null) {
        break missingId;
      }

      // Both children were found; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new FragmentQuizDashboardBinding((ConstraintLayout) rootView, rvDashBoard,
          tvWelcomeMsg);
    }
    // Converts the failing integer ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
