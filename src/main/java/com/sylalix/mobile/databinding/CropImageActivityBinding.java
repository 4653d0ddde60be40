/*
 * Holds direct references to the views of the crop_image_activity layout: a LinearLayout root, a
 * CropImageView from this app's imagecropper package, a LinearLayout, and two RadioButtons. Either
 * inflate overload inflates the layout and calls bind, which resolves the four ids in order. The
 * constructor runs only when every lookup succeeds, so each public field is non-null and never
 * reassigned.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.imagecropper.CropImageView;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final LinearLayout rectSquareCropLayout;

  @NonNull
  public final RadioButton rectangleCrop;

  @NonNull
  public final RadioButton squareCrop;

  private CropImageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull LinearLayout rectSquareCropLayout,
      @NonNull RadioButton rectangleCrop, @NonNull RadioButton squareCrop) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.rectSquareCropLayout = rectSquareCropLayout;
    this.rectangleCrop = rectangleCrop;
    this.squareCrop = squareCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching happens only through the
    // attachToParent check below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any missing view exits through break with id still set to that lookup's id. For example, a
    // missing squareCrop is reported only after the other three ids have been found.
    missingId: {
      id = R.id.cropImageView;
      // findViewById returns whatever view carries this id, cast to CropImageView, so a different
      // view class under this id throws ClassCastException on assignment.
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.rectSquareCropLayout;
      LinearLayout rectSquareCropLayout = rootView.findViewById(id);
      if (rectSquareCropLayout == null) {
        break missingId;
      }

      id = R.id.rectangleCrop;
      RadioButton rectangleCrop = rootView.findViewById(id);
      if (rectangleCrop == null) {
        break missingId;
      }

      id = R.id.squareCrop;
      RadioButton squareCrop = rootView.findViewById(id);
      if (squareCrop == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new CropImageActivityBinding((LinearLayout) rootView, cropImageView,
          rectSquareCropLayout, rectangleCrop, squareCrop);
    }
    // getResourceName resolves the failing numeric id to its resource name through the root view's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
