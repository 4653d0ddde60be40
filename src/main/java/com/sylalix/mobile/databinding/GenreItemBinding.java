/*
 * Binds the genre_item layout: a LinearLayout root containing a RoundedImageView and two
 * CustomFontTextViews, each exposed as a final field. The inflate overloads produce the tree and
 * hand it to bind. bind resolves image, label_txt and title in that order and builds the holder
 * only if all three exist. The first absent view in that order is the one named in the thrown
 * NullPointerException.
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
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class GenreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final CustomFontTextView title;

  private GenreItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image,
      @NonNull CustomFontTextView labelTxt, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.labelTxt = labelTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenreItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. With both label_txt and title missing,
      // the break after label_txt leaves id at R.id.label_txt.
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all three lookups returned views; the LinearLayout cast here is the last
      // check on the root's type.
      return new GenreItemBinding((LinearLayout) rootView, image, labelTxt, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
