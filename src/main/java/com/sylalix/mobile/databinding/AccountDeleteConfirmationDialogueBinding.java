/*
 * Holds typed references to the views of the account delete confirmation dialogue: two buttons, a
 * close image button, a title text and two header layouts, all under a LinearLayout root. Callers
 * either inflate the layout, which then binds it, or pass an already inflated view straight to
 * bind. Binding looks up each view by ID in a fixed order and stops at the first one not found, so
 * every public field is non-null once an instance exists.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class AccountDeleteConfirmationDialogueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clickDelete;

  @NonNull
  public final Button clickKeep;

  @NonNull
  public final ImageButton closeBt;

  @NonNull
  public final RelativeLayout rlSearchHeader;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Private, so instances come only from bind, which checks every view before calling it.
   */
  private AccountDeleteConfirmationDialogueBinding(@NonNull LinearLayout rootView,
      @NonNull Button clickDelete, @NonNull Button clickKeep, @NonNull ImageButton closeBt,
      @NonNull RelativeLayout rlSearchHeader, @NonNull CustomFontTextView title,
      @NonNull RelativeLayout toolbarLayout) {
    this.rootView = rootView;
    this.clickDelete = clickDelete;
    this.clickKeep = clickKeep;
    this.closeBt = closeBt;
    this.rlSearchHeader = rlSearchHeader;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment, so the root's own layout_ attributes
   * get no parent to resolve against.
   */
  @NonNull
  public static AccountDeleteConfirmationDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeleteConfirmationDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build the root's layout params from the
    // parent without attaching it; attaching happens next only on request, and then parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.account_delete_confirmation_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeleteConfirmationDialogueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all lookups one exit; each step stores its ID before searching, so
    // after a break, id still names the view that was not found.
    missingId: {
      id = R.id.click_delete;
      Button clickDelete = ViewBindings.findChildViewById(rootView, id);
      if (clickDelete == null) {
        break missingId;
      }

      id = R.id.click_keep;
      Button clickKeep = ViewBindings.findChildViewById(rootView, id);
      if (clickKeep == null) {
        break missingId;
      }

      id = R.id.close_bt;
      ImageButton closeBt = ViewBindings.findChildViewById(rootView, id);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      RelativeLayout rlSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AccountDeleteConfirmationDialogueBinding((LinearLayout) rootView, clickDelete,
          clickKeep, closeBt, rlSearchHeader, title, toolbarLayout);
    }
    // getResourceName turns the int into a readable resource name, so a layout lacking close_bt
    // reports that ID by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
