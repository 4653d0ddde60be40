/*
 * Turns the inflated enable_location_card into typed access to its RelativeLayout enable_button,
 * its custom-font title and its LinearLayout root. The root is exposed both by getRoot and as
 * enableGpsLayout. Each inflate method funnels into bind, which checks the two child ids in order.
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

public final class EnableLocationCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout enableButton;

  @NonNull
  public final LinearLayout enableGpsLayout;

  @NonNull
  public final CustomFontTextView title;

  private EnableLocationCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout enableButton, @NonNull LinearLayout enableGpsLayout,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.enableGpsLayout = enableGpsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnableLocationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnableLocationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here in every case, so the returned view is the card's root, which bind
    // needs. The manual addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.enable_location_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnableLocationCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.enable_button;
      RelativeLayout enableButton = rootView.findViewById(id);
      if (enableButton == null) {
        break missingId;
      }

      // No lookup for this field: the root is cast directly, so a root that is not a LinearLayout
      // fails with ClassCastException before title is searched.
      LinearLayout enableGpsLayout = (LinearLayout) rootView;

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EnableLocationCardBinding((LinearLayout) rootView, enableButton, enableGpsLayout,
          title);
    }
    // If enable_button is absent, id still holds enable_button here and the message names it,
    // whether or not title exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
