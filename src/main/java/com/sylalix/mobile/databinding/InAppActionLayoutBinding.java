/*
 * Binds the in_app_action_layout layout, rooted in a MaterialCardView, to a close image, a
 * circular image view and two custom-font text views for title and subtitle. bind checks four
 * child IDs in sequence and builds the binding only when all are found. A missing view ends in a
 * NullPointerException naming the first absent ID. The inflate methods create the tree from the
 * layout resource and route it through bind.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class InAppActionLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final NewCircularImageView imageView;

  @NonNull
  public final CustomFontTextView subtitleText;

  @NonNull
  public final CustomFontTextView titleText;

  private InAppActionLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView closeView, @NonNull NewCircularImageView imageView,
      @NonNull CustomFontTextView subtitleText, @NonNull CustomFontTextView titleText) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.in_app_action_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The lookup is typed by the variable, so a view with image_view that is not a
      // NewCircularImageView throws ClassCastException rather than taking the missing-ID path.
      NewCircularImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      CustomFontTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The title is checked last, so a layout lacking both text views reports subtitle_text.
      id = R.id.title_text;
      CustomFontTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new InAppActionLayoutBinding((MaterialCardView) rootView, closeView, imageView,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
