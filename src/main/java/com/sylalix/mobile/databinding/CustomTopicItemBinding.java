/*
 * Binds the custom_topic_item layout, a CardView holding two images and two text views. inflate
 * creates the view tree and delegates to bind. bind resolves the four children by ID in a fixed
 * order and throws for the first one it cannot find, so callers get either a complete binding or
 * an exception.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Every field is final and set once, from bind's lookups; nothing in the class reassigns them.
 */
public final class CustomTopicItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final CustomFontTextView tvCaption;

  @NonNull
  public final CustomFontTextView tvFilterName;

  private CustomTopicItemBinding(@NonNull CardView rootView, @NonNull ImageView imageview,
      @NonNull ImageView ivFilter1, @NonNull CustomFontTextView tvCaption,
      @NonNull CustomFontTextView tvFilterName) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.ivFilter1 = ivFilter1;
    this.tvCaption = tvCaption;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTopicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced to
   * add the card.
   */
  @NonNull
  public static CustomTopicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here and done below, so parent only shapes the card's layout params
    // during inflation.
    View root = inflater.inflate(R.layout.custom_topic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTopicItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run imageview, ivFilter1, tvCaption, tvFilterName; if ivFilter1 is missing, the last
    // two are never searched.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.ivFilter1;
      ImageView ivFilter1 = rootView.findViewById(id);
      if (ivFilter1 == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      CustomFontTextView tvCaption = rootView.findViewById(id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      CustomFontTextView tvFilterName = rootView.findViewById(id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The CardView cast comes after all lookups, so a root of the wrong type fails with
      // ClassCastException only once all four views were found.
      return new CustomTopicItemBinding((CardView) rootView, imageview, ivFilter1, tvCaption,
          tvFilterName);
    }
    // id still holds the ID that failed, and its resource name identifies the view in the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
