/*
 * Binds the custom_alert_dialog layout, exposing its two buttons, two text views and the root
 * container as final fields. inflate builds the tree and hands it to bind. bind checks each
 * required ID in order and throws, naming the first ID it cannot find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class CustomAlertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogAllowBt;

  @NonNull
  public final Button dialogNotNowBt;

  @NonNull
  public final RelativeLayout dialogRl;

  @NonNull
  public final CustomFontTextView dialogTitile;

  @NonNull
  public final CustomFontTextView dialogTv;

  /**
   * Private; only bind calls this, after confirming every view except the root came from a
   * successful lookup.
   */
  private CustomAlertDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogAllowBt, @NonNull Button dialogNotNowBt,
      @NonNull RelativeLayout dialogRl, @NonNull CustomFontTextView dialogTitile,
      @NonNull CustomFontTextView dialogTv) {
    this.rootView = rootView;
    this.dialogAllowBt = dialogAllowBt;
    this.dialogNotNowBt = dialogNotNowBt;
    this.dialogRl = dialogRl;
    this.dialogTitile = dialogTitile;
    this.dialogTv = dialogTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since the view is added to
   * it directly.
   */
  @NonNull
  public static CustomAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build fitting layout params; attachment, if any, happens on the next
    // step.
    View root = inflater.inflate(R.layout.custom_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.dialog_allow_bt;
      Button dialogAllowBt = rootView.findViewById(id);
      if (dialogAllowBt == null) {
        break missingId;
      }

      id = R.id.dialog_not_now_bt;
      Button dialogNotNowBt = rootView.findViewById(id);
      if (dialogNotNowBt == null) {
        break missingId;
      }

      // dialogRl is the root itself, cast without a lookup; a non-RelativeLayout root throws
      // ClassCastException here, before dialogTitile and dialogTv are checked.
      RelativeLayout dialogRl = (RelativeLayout) rootView;

      // The field keeps the resource ID's spelling.
      id = R.id.dialog_titile;
      CustomFontTextView dialogTitile = rootView.findViewById(id);
      if (dialogTitile == null) {
        break missingId;
      }

      id = R.id.dialog_tv;
      CustomFontTextView dialogTv = rootView.findViewById(id);
      if (dialogTv == null) {
        break missingId;
      }

      return new CustomAlertDialogBinding((RelativeLayout) rootView, dialogAllowBt, dialogNotNowBt,
          dialogRl, dialogTitile, dialogTv);
    }
    // id holds the last ID tried, which is the missing one; its resource name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
