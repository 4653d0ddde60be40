/*
 * Maps the dialog_share_published layout onto final fields for four image views and its
 * LinearLayout root. The root appears twice, through getRoot and as llcomplete. The inflate
 * overloads and bind share one exit. bind either constructs the object from the views it found or
 * throws NullPointerException with the resource name of the missing one.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class DialogSharePublishedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgOthers;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final ImageView imgWhatsapp;

  /**
   * This is not a child: bind sets it to the root view itself.
   */
  @NonNull
  public final LinearLayout llcomplete;

  private DialogSharePublishedBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFb,
      @NonNull ImageView imgOthers, @NonNull ImageView imgTwitter, @NonNull ImageView imgWhatsapp,
      @NonNull LinearLayout llcomplete) {
    this.rootView = rootView;
    this.imgFb = imgFb;
    this.imgOthers = imgOthers;
    this.imgTwitter = imgTwitter;
    this.imgWhatsapp = imgWhatsapp;
    this.llcomplete = llcomplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePublishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePublishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; parent is consulted only for the root's layout params.
    View root = inflater.inflate(R.layout.dialog_share_published, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePublishedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgFb;
      ImageView imgFb = rootView.findViewById(id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.imgOthers;
      ImageView imgOthers = rootView.findViewById(id);
      if (imgOthers == null) {
        break missingId;
      }

      id = R.id.imgTwitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      id = R.id.imgWhatsapp;
      ImageView imgWhatsapp = rootView.findViewById(id);
      if (imgWhatsapp == null) {
        break missingId;
      }

      // This cast runs only after all four images are found, so a root that is not a LinearLayout
      // fails with ClassCastException, not a missing-id error.
      LinearLayout llcomplete = (LinearLayout) rootView;

      return new DialogSharePublishedBinding((LinearLayout) rootView, imgFb, imgOthers, imgTwitter,
          imgWhatsapp, llcomplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
