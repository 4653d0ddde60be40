/*
 * Binds an expanded notification layout with a LinearLayout root to six typed children: three
 * image views, two text views and a RelativeLayout. inflate creates the root and calls bind. bind
 * finds each child by ID in a fixed order and returns an instance only when all six exist, so
 * every field is non-null after construction.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;

public final class CustomnotificationExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigPicture;

  @NonNull
  public final ImageView imagenotileft;

  @NonNull
  public final RelativeLayout right;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView texttime;

  @NonNull
  public final ImageView videoIcon;

  private CustomnotificationExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bigPicture, @NonNull ImageView imagenotileft,
      @NonNull RelativeLayout right, @NonNull TextView text, @NonNull TextView texttime,
      @NonNull ImageView videoIcon) {
    this.rootView = rootView;
    this.bigPicture = bigPicture;
    this.imagenotileft = imagenotileft;
    this.right = right;
    this.text = text;
    this.texttime = texttime;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomnotificationExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created unattached and its layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomnotificationExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than the parent. A null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.customnotification_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If big_picture and texttime are both missing, the message names big_picture, the earlier
   * lookup.
   */
  @NonNull
  public static CustomnotificationExpandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.big_picture;
      ImageView bigPicture = rootView.findViewById(id);
      if (bigPicture == null) {
        break missingId;
      }

      id = R.id.imagenotileft;
      ImageView imagenotileft = rootView.findViewById(id);
      if (imagenotileft == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text;
      // The child is cast to TextView on assignment, so a view of another class under this ID
      // throws ClassCastException instead of breaking out.
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.texttime;
      TextView texttime = rootView.findViewById(id);
      if (texttime == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = rootView.findViewById(id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed.
      return new CustomnotificationExpandBinding((LinearLayout) rootView, bigPicture, imagenotileft,
          right, text, texttime, videoIcon);
    }
    // id still holds the ID of the failed lookup when control arrives through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
