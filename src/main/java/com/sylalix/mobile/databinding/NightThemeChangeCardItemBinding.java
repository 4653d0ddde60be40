/*
 * Binds the night_theme_change_card_item layout, whose root is a LinearLayout, to six required
 * child views: an image, two text views, a card, an inner LinearLayout and a SwitchCompat. inflate
 * creates the tree, attaches it only on request and passes it to bind. bind resolves each child by
 * id and throws a NullPointerException naming the first id not found.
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

public final class NightThemeChangeCardItemBinding implements ViewBinding {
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

  /**
   * This field is a child found by R.id.linear_layout and is a separate view from rootView, even
   * though both are LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final SwitchCompat tbNightMode;

  private NightThemeChangeCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeNightTheme, @NonNull CustomFontTextView darkModeSubTitle,
      @NonNull CustomFontTextView darkModeTitle, @NonNull CardView howToEarnLayoutCardView,
      @NonNull LinearLayout linearLayout, @NonNull SwitchCompat tbNightMode) {
    this.rootView = rootView;
    this.closeNightTheme = closeNightTheme;
    this.darkModeSubTitle = darkModeSubTitle;
    this.darkModeTitle = darkModeTitle;
    this.howToEarnLayoutCardView = howToEarnLayoutCardView;
    this.linearLayout = linearLayout;
    this.tbNightMode = tbNightMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightThemeChangeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightThemeChangeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the addView below does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.night_theme_change_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightThemeChangeCardItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.close_night_theme;
      // Each result is assigned to a typed local. A view with the right id but the wrong class
      // therefore fails with ClassCastException rather than the NullPointerException below.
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

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // This id is camel case while the others are snake case, so its constant is
      // R.id.tbNightMode. Renaming it in the layout means changing this line too.
      id = R.id.tbNightMode;
      SwitchCompat tbNightMode = rootView.findViewById(id);
      if (tbNightMode == null) {
        break missingId;
      }

      return new NightThemeChangeCardItemBinding((LinearLayout) rootView, closeNightTheme,
          darkModeSubTitle, darkModeTitle, howToEarnLayoutCardView, linearLayout, tbNightMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
