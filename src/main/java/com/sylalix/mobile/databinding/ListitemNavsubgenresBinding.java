/*
 * Inflates or wraps an item whose LinearLayout root holds a SelectableRoundedImageView and a
 * CustomFontTextView, and keeps final references to both. inflate always finishes in bind, which
 * checks the image id first and then the text id. bind returns a binding only when both exist;
 * otherwise it throws with the first missing id's resource name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.SelectableRoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class ListitemNavsubgenresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableRoundedImageView subGenreImg;

  @NonNull
  public final CustomFontTextView subGenreText;

  private ListitemNavsubgenresBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView subGenreImg, @NonNull CustomFontTextView subGenreText) {
    this.rootView = rootView;
    this.subGenreImg = subGenreImg;
    this.subGenreText = subGenreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemNavsubgenresBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item comes back detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemNavsubgenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams. The view joins it only through addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.listitem_navsubgenres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemNavsubgenresBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      // If sub_genre_img is missing, sub_genre_text is not searched, and only the image id is
      // named in the exception.
      id = R.id.sub_genre_img;
      SelectableRoundedImageView subGenreImg = rootView.findViewById(id);
      if (subGenreImg == null) {
        break missingId;
      }

      id = R.id.sub_genre_text;
      CustomFontTextView subGenreText = rootView.findViewById(id);
      if (subGenreText == null) {
        break missingId;
      }

      // Both lookups passed. A root that is not a LinearLayout fails at this cast.
      return new ListitemNavsubgenresBinding((LinearLayout) rootView, subGenreImg, subGenreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
