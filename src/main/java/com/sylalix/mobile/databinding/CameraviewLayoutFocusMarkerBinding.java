/*
 * Binds the cameraview_layout_focus_marker layout, a FrameLayout root exposed a second time as
 * focusMarkerContainer, with one ImageView child exposed as focusMarkerFill. inflate creates the
 * tree and bind fills both fields. Only the fill is looked up by ID, so it is the only view whose
 * absence raises the NullPointerException.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CameraviewLayoutFocusMarkerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final FrameLayout focusMarkerContainer;

  @NonNull
  public final ImageView focusMarkerFill;

  private CameraviewLayoutFocusMarkerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout focusMarkerContainer, @NonNull ImageView focusMarkerFill) {
    this.rootView = rootView;
    this.focusMarkerContainer = focusMarkerContainer;
    this.focusMarkerFill = focusMarkerFill;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cameraview_layout_focus_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraviewLayoutFocusMarkerBinding bind(@NonNull View rootView) {
    // The root itself serves as the marker container; the fill child is required.
    int id;
    missingId: {
      // It is taken without a lookup, so it can never be missing. A root that is not a FrameLayout
      // throws ClassCastException here, before any ID is checked.
      FrameLayout focusMarkerContainer = (FrameLayout) rootView;

      id = R.id.focusMarkerFill;
      ImageView focusMarkerFill = rootView.findViewById(id);
      if (focusMarkerFill == null) {
        break missingId;
      }

      return new CameraviewLayoutFocusMarkerBinding((FrameLayout) rootView, focusMarkerContainer,
          focusMarkerFill);
    }
    // Reached only when focusMarkerFill is absent, since id is assigned once, so the message
    // always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
