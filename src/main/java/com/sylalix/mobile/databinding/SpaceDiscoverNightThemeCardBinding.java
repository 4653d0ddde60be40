/*
 * Gives typed access to the views of the space_discover_night_theme_card layout: a close icon, a
 * title and subtitle, a CardView, a space icon and a SwitchCompat, under a LinearLayout root.
 * inflate creates the layout and may attach it to a parent, then hands the root to bind. bind
 * checks the six children in a fixed order and fails fast on the first one that is missing. The
 * holder only exists when every field is non-null.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SpaceDiscoverNightThemeCardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeNightTheme;

  @NonNull
  public final CustomFontTextView darkModeSubTitle;

  @NonNull
  public final CustomFontTextView darkModeTitle;

  @NonNull
  public final CardView howToEarnLayoutCardView;

  @NonNull
  public final ImageView spaceIcon;

  @NonNull
  public final SwitchCompat tbNightMode;

  private SpaceDiscoverNightThemeCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNightTheme, @NonNull CustomFontTextView darkModeSubTitle,
      @NonNull CustomFontTextView darkModeTitle, @NonNull CardView howToEarnLayoutCardView,
      @NonNull ImageView spaceIcon, @NonNull SwitchCompat tbNightMode) {
    this.rootView = rootView;
    this.closeNightTheme = closeNightTheme;
    this.darkModeSubTitle = darkModeSubTitle;
    this.darkModeTitle = darkModeTitle;
    this.howToEarnLayoutCardView = howToEarnLayoutCardView;
    this.spaceIcon = spaceIcon;
    this.tbNightMode = tbNightMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceDiscoverNightThemeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceDiscoverNightThemeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params match it. Attachment is left to
    // the next step so bind still gets the inflated root itself.
    View root = inflater.inflate(R.layout.space_discover_night_theme_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceDiscoverNightThemeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for which error appears. If close_night_theme and dark_mode_sub_title are
    // both absent, only close_night_theme is reported, because the break skips the remaining
    // lookups.
    missingId: {
      id = R.id.close_night_theme;
      ImageView closeNightTheme = rootView.findViewById(id);
      if (closeNightTheme == null) {
        break missingId;
      }

      id = R.id.dark_mode_sub_title;
      CustomFontTextView darkModeSubTitle = rootView.findViewById(id);
      if (darkModeSubTitle == null) {
        break missingId;
      }

      id = R.id.dark_mode_title;
      CustomFontTextView darkModeTitle = rootView.findViewById(id);
      if (darkModeTitle == null) {
        break missingId;
      }

      id = R.id.how_to_earn_layout_card_view;
      CardView howToEarnLayoutCardView = rootView.findViewById(id);
      if (howToEarnLayoutCardView == null) {
        break missingId;
      }

      id = R.id.space_icon;
      ImageView spaceIcon = rootView.findViewById(id);
      if (spaceIcon == null) {
        break missingId;
      }

      // Last of the six checks. Passing it means every field below is non-null.
      id = R.id.tbNightMode;
      SwitchCompat tbNightMode = rootView.findViewById(id);
      if (tbNightMode == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new SpaceDiscoverNightThemeCardBinding((LinearLayout) rootView, closeNightTheme,
          darkModeSubTitle, darkModeTitle, howToEarnLayoutCardView, spaceIcon, tbNightMode);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
