/*
 * Binds an expanded notification layout with an image, rooted in a RelativeLayout, to seven typed
 * fields. Both inflate overloads hand the new root to bind, which finds six children by ID and
 * takes the root itself as container. An instance is built only when every lookup succeeds, so all
 * fields are non-null.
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

public final class CustomnotificationExpandWithImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigPicture;

  /**
   * This is the root view itself, also returned by getRoot.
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
   * Held as an ImageView, so the layout's view with ID text must be an ImageView for bind to
   * succeed.
   */
  @NonNull
  public final ImageView text;

  @NonNull
  public final RelativeLayout titleLayout;

  private CustomnotificationExpandWithImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigPicture, @NonNull RelativeLayout container,
      @NonNull RelativeLayout iconLayout, @NonNull ImageView imagenotileft,
      @NonNull ImageView notificationLogo, @NonNull ImageView text,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.bigPicture = bigPicture;
    this.container = container;
    this.iconLayout = iconLayout;
    this.imagenotileft = imagenotileft;
    this.notificationLogo = notificationLogo;
    this.text = text;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomnotificationExpandWithImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the layout without a parent, so it is neither attached nor given parent-based layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomnotificationExpandWithImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root for bind. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.customnotification_expand_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomnotificationExpandWithImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.big_picture;
      ImageView bigPicture = rootView.findViewById(id);
      if (bigPicture == null) {
        break missingId;
      }

      // The root cast sits after the big_picture check, so a missing big_picture is reported even
      // when the root has the wrong type. A later missing child is not reported in that case,
      // because the cast throws ClassCastException first.
      RelativeLayout container = (RelativeLayout) rootView;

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

      // title_layout is checked last, so it is reported only when every earlier child was found.
      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CustomnotificationExpandWithImageBinding((RelativeLayout) rootView, bigPicture,
          container, iconLayout, imagenotileft, notificationLogo, text, titleLayout);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
