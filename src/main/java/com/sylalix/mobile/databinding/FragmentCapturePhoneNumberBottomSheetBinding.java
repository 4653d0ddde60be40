/*
 * Binds a bottom sheet layout made of a fragment container and a sheet view under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind resolves the two
 * children by ID, then wraps them, or throws naming the first one not found.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class FragmentCapturePhoneNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The container is found like any other view. The fragment it hosts is not reachable through
   * this field, only the FragmentContainerView that holds it.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Plain View type, so bind accepts any widget class under viewBottomSheet.
   */
  @NonNull
  public final View viewBottomSheet;

  private FragmentCapturePhoneNumberBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull View viewBottomSheet) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.viewBottomSheet = viewBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapturePhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from no container until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapturePhoneNumberBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the sheet root. The manual addView then
    // runs only for a true flag and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_capture_phone_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapturePhoneNumberBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.viewBottomSheet;
      View viewBottomSheet = rootView.findViewById(id);
      if (viewBottomSheet == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast only after both children were found.
      return new FragmentCapturePhoneNumberBottomSheetBinding((ConstraintLayout) rootView,
          navHostFragment, viewBottomSheet);
    }
    // The reported name follows lookup order, so the container's ID wins if both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
