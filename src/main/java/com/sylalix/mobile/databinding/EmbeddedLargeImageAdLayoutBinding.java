/*
 * Wraps the embedded_large_image_ad_layout views in typed final fields: a close icon, an ImageView
 * for the ad, a report label, the ConstraintLayout root (also exposed as embeddedImageAdLayout),
 * and an inner RelativeLayout. Both inflate overloads end in bind, which looks up the four
 * children in order. It throws on the first missing child, and the root doubles as one of the
 * fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class EmbeddedLargeImageAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final ImageView adImageView;

  @NonNull
  public final EnglishFontTextView adReport;

  /**
   * Same object as rootView; bind fills it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout embeddedImageAdLayout;

  @NonNull
  public final RelativeLayout rlRoot;

  private EmbeddedLargeImageAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adClose, @NonNull ImageView adImageView,
      @NonNull EnglishFontTextView adReport, @NonNull ConstraintLayout embeddedImageAdLayout,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adImageView = adImageView;
    this.adReport = adReport;
    this.embeddedImageAdLayout = embeddedImageAdLayout;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedLargeImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedLargeImageAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root for bind; a true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.embedded_large_image_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedLargeImageAdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves it naming the first missing view among close,
    // image, report and rl_root.
    missingId: {
      id = R.id.ad_close;
      ImageView adClose = ViewBindings.findChildViewById(rootView, id);
      if (adClose == null) {
        break missingId;
      }

      id = R.id.ad_image_view;
      ImageView adImageView = ViewBindings.findChildViewById(rootView, id);
      if (adImageView == null) {
        break missingId;
      }

      id = R.id.ad_report;
      EnglishFontTextView adReport = ViewBindings.findChildViewById(rootView, id);
      if (adReport == null) {
        break missingId;
      }

      // id is not updated for this step, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-ID message.
      ConstraintLayout embeddedImageAdLayout = (ConstraintLayout) rootView;

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // The root is cast again for the private field; it and embeddedImageAdLayout refer to the
      // same view.
      return new EmbeddedLargeImageAdLayoutBinding((ConstraintLayout) rootView, adClose,
          adImageView, adReport, embeddedImageAdLayout, rlRoot);
    }
    // Builds the message from the resource name of the first missing child, for example the
    // ad_image_view ID when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
