/*
 * Binds the select_share_app_item layout, a RelativeLayout row with an image inside a CardView, a
 * RadioButton and a CustomFontTextView label. inflate creates the row and delegates to bind. bind
 * resolves the four children by id, throws on the first absent one, and otherwise stores them in
 * final fields.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class SelectShareAppItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final CustomFontTextView textView;

  private SelectShareAppItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView imageCardView, @NonNull ImageView imageView,
      @NonNull RadioButton radioButton, @NonNull CustomFontTextView textView) {
    this.rootView = rootView;
    this.imageCardView = imageCardView;
    this.imageView = imageView;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectShareAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectShareAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the row take layout params from the
    // parent without being added yet. attachToParent decides whether addView runs below, and a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.select_share_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectShareAppItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block replaces nested ifs: any null lookup breaks straight to the error path
    // with id still set to that lookup, while success returns from inside the block.
    missingId: {
      id = R.id.image_card_view;
      CardView imageCardView = rootView.findViewById(id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.text_view;
      // As with the other typed lookups, a text_view element of a different class makes this
      // assignment throw ClassCastException instead of reaching the null check.
      CustomFontTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new SelectShareAppItemBinding((RelativeLayout) rootView, imageCardView, imageView,
          radioButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
