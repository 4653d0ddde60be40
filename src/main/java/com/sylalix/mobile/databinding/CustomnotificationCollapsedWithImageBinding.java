/*
 * Binds a collapsed notification layout with an image, rooted in a RelativeLayout, to typed
 * fields. inflate builds the root and passes it to bind, which looks up four children by ID and
 * builds the instance only when all of them are present. The root is exposed twice, through
 * getRoot and as container.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CustomnotificationCollapsedWithImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView imagenotileft;

  @NonNull
  public final ImageView notificationLogo;

  /**
   * Bound as an ImageView, so the view with ID text in this layout must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView text;

  private CustomnotificationCollapsedWithImageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout iconLayout,
      @NonNull ImageView imagenotileft, @NonNull ImageView notificationLogo,
      @NonNull ImageView text) {
    this.rootView = rootView;
    this.container = container;
    this.iconLayout = iconLayout;
    this.imagenotileft = imagenotileft;
    this.notificationLogo = notificationLogo;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomnotificationCollapsedWithImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomnotificationCollapsedWithImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the new root, which bind needs;
    // addView does the attaching.
    View root = inflater.inflate(R.layout.customnotification_collapsed_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout before any lookup, so a root of another type fails with
   * ClassCastException before a missing child could be reported.
   */
  @NonNull
  public static CustomnotificationCollapsedWithImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.iconLayout;
      RelativeLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.imagenotileft;
      ImageView imagenotileft = rootView.findViewById(id);
      if (imagenotileft == null) {
        break missingId;
      }

      id = R.id.notification_logo;
      ImageView notificationLogo = rootView.findViewById(id);
      if (notificationLogo == null) {
        break missingId;
      }

      id = R.id.text;
      ImageView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new CustomnotificationCollapsedWithImageBinding((RelativeLayout) rootView, container,
          iconLayout, imagenotileft, notificationLogo, text);
    }
    // Only a break reaches here, and id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
