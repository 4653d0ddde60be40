/*
 * Binds enable_experts_card, whose LinearLayout root holds a RelativeLayout enable_button and a
 * custom-font title, to typed final fields. Both inflate methods finish in bind, which resolves
 * the two children by id and exposes the root twice, through getRoot and as enableExpertsLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class EnableExpertsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout enableButton;

  @NonNull
  public final LinearLayout enableExpertsLayout;

  @NonNull
  public final CustomFontTextView title;

  private EnableExpertsCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout enableButton, @NonNull LinearLayout enableExpertsLayout,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.enableExpertsLayout = enableExpertsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableExpertsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableExpertsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the card's root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.enable_experts_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableExpertsCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.enable_button;
      RelativeLayout enableButton = rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      // Root cast between the two lookups: a root that is not a LinearLayout throws
      // ClassCastException after enable_button is found but before title is checked.
      LinearLayout enableExpertsLayout = (LinearLayout) rootView;

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EnableExpertsCardBinding((LinearLayout) rootView, enableButton,
          enableExpertsLayout, title);
    }
    // For example, a card without title reaches here with id set to title, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
