/*
 * Binds the notification permission confirmation dialogue layout, giving callers typed references
 * to its ConstraintLayout root, two ImageViews and three CustomFontTextViews. inflate builds the
 * view tree from the layout resource and hands it to bind. bind looks up the five children in
 * order and fails on the first absent ID. The private constructor sets every field once.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class NotificationPermissionConfirmationDialogueBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CustomFontTextView tvEnable;

  @NonNull
  public final CustomFontTextView tvSubtitle;

  @NonNull
  public final CustomFontTextView tvTitle;

  private NotificationPermissionConfirmationDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView ivClose,
      @NonNull CustomFontTextView tvEnable, @NonNull CustomFontTextView tvSubtitle,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.ivClose = ivClose;
    this.tvEnable = tvEnable;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must place getRoot into a window or container
   * itself.
   */
  @NonNull
  public static NotificationPermissionConfirmationDialogueBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionConfirmationDialogueBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialogue's own root; parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.notification_permission_confirmation_dialogue, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers passing true must also
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionConfirmationDialogueBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id at the first ID not
    // found. For example, a missing tvSubtitle leaves id as R.id.tvSubtitle, and tvTitle is never
    // searched.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      CustomFontTextView tvEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      CustomFontTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new NotificationPermissionConfirmationDialogueBinding((ConstraintLayout) rootView,
          imageView3, ivClose, tvEnable, tvSubtitle, tvTitle);
    }
    // getResourceName turns the integer ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
