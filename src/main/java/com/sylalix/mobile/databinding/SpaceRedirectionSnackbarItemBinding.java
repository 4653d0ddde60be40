/*
 * Holds typed references into the space_redirection_snackbar_item layout: a close icon, an explore
 * button text, a circular space icon, and two texts for the space and its title, under a
 * LinearLayout root. inflate optionally adds the root to a parent, then calls bind. bind resolves
 * the five IDs in order and throws on the first one not found, so a returned holder never has a
 * null field.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class SpaceRedirectionSnackbarItemBinding implements ViewBinding {
  /**
   * Private LinearLayout root, exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CustomFontTextView exploreBtn;

  /**
   * Found under the space_icon ID. The night-theme card binding uses the same ID as a plain
   * ImageView.
   */
  @NonNull
  public final NewCircularImageView spaceIcon;

  @NonNull
  public final CustomFontTextView textSpace;

  @NonNull
  public final CustomFontTextView textSpaceTitle;

  private SpaceRedirectionSnackbarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeIcon, @NonNull CustomFontTextView exploreBtn,
      @NonNull NewCircularImageView spaceIcon, @NonNull CustomFontTextView textSpace,
      @NonNull CustomFontTextView textSpaceTitle) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.exploreBtn = exploreBtn;
    this.spaceIcon = spaceIcon;
    this.textSpace = textSpace;
    this.textSpaceTitle = textSpaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceRedirectionSnackbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceRedirectionSnackbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value. The parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.space_redirection_snackbar_item, parent, false);
    if (attachToParent) {
      // NullPointerException when attaching with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceRedirectionSnackbarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each findViewById, so a break carries the failing ID. For example, if
    // text_space is absent, the message names text_space and text_space_title is never looked up.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.explore_btn;
      CustomFontTextView exploreBtn = rootView.findViewById(id);
      if (exploreBtn == null) {
        break missingId;
      }

      id = R.id.space_icon;
      NewCircularImageView spaceIcon = rootView.findViewById(id);
      if (spaceIcon == null) {
        break missingId;
      }

      id = R.id.text_space;
      CustomFontTextView textSpace = rootView.findViewById(id);
      if (textSpace == null) {
        break missingId;
      }

      id = R.id.text_space_title;
      CustomFontTextView textSpaceTitle = rootView.findViewById(id);
      if (textSpaceTitle == null) {
        break missingId;
      }

      // ClassCastException if the bound view is not a LinearLayout.
      return new SpaceRedirectionSnackbarItemBinding((LinearLayout) rootView, closeIcon, exploreBtn,
          spaceIcon, textSpace, textSpaceTitle);
    }
    // Maps the missing view's ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
