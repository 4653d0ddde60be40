/*
 * Binds the dialog_install_app layout, whose root is a ScrollView, to final typed fields for its
 * title and subtitle texts, rating icon, button container and the cancel, install and skip texts.
 * Both inflate overloads build the view tree and pass it to bind, which finds each child by id and
 * only then constructs the object. bind can also be used on a view inflated elsewhere, as long as
 * its root is a ScrollView holding all seven ids.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DialogInstallAppBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontTextView cancel;

  @NonNull
  public final RelativeLayout dialogButtons;

  @NonNull
  public final ImageView dialogRatingIcon;

  @NonNull
  public final CustomFontTextView dialogSubTitle;

  @NonNull
  public final CustomFontTextView dialogTitle;

  @NonNull
  public final CustomFontTextView install;

  @NonNull
  public final CustomFontTextView skip;

  private DialogInstallAppBinding(@NonNull ScrollView rootView, @NonNull CustomFontTextView cancel,
      @NonNull RelativeLayout dialogButtons, @NonNull ImageView dialogRatingIcon,
      @NonNull CustomFontTextView dialogSubTitle, @NonNull CustomFontTextView dialogTitle,
      @NonNull CustomFontTextView install, @NonNull CustomFontTextView skip) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dialogButtons = dialogButtons;
    this.dialogRatingIcon = dialogRatingIcon;
    this.dialogSubTitle = dialogSubTitle;
    this.dialogTitle = dialogTitle;
    this.install = install;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params sized for that
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.dialog_install_app, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInstallAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      CustomFontTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dialog_buttons;
      // dialogButtons is taken as a RelativeLayout; if that id belongs to another view class, this
      // assignment throws ClassCastException instead of the missing-view error.
      RelativeLayout dialogButtons = rootView.findViewById(id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.dialog_rating_icon;
      ImageView dialogRatingIcon = rootView.findViewById(id);
      if (dialogRatingIcon == null) {
        break missingId;
      }

      id = R.id.dialog_sub_title;
      CustomFontTextView dialogSubTitle = rootView.findViewById(id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      CustomFontTextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.install;
      CustomFontTextView install = rootView.findViewById(id);
      if (install == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomFontTextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // The ScrollView cast is checked only here, after all lookups, so a tree with the right
      // children but a different root class fails with ClassCastException at this point.
      return new DialogInstallAppBinding((ScrollView) rootView, cancel, dialogButtons,
          dialogRatingIcon, dialogSubTitle, dialogTitle, install, skip);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource, and
    // that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
