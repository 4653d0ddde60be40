/*
 * Gives typed access to the genre_view_item layout, a LinearLayout root holding an ImageView and a
 * CustomFontTextView. inflate creates the tree and delegates to bind, which checks close_button
 * and then genre_name before storing both in final fields.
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

public final class GenreViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomFontTextView genreName;

  private GenreViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull CustomFontTextView genreName) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.genreName = genreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genre_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreViewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.close_button;
      // findViewById searches the whole subtree, so close_button need not be a direct child of the
      // root.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.genre_name;
      CustomFontTextView genreName = rootView.findViewById(id);
      if (genreName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type never hides a
      // missing child.
      return new GenreViewItemBinding((LinearLayout) rootView, closeButton, genreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
