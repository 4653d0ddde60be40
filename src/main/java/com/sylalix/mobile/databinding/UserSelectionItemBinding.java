/*
 * Binds the user_selection_item layout, whose RelativeLayout root holds a divider, a circular
 * image, a title and a LinearLayout field named view. inflate creates the views and hands them to
 * bind, which resolves the four children by id in order and throws on the first one absent. An
 * instance therefore exists only with every field set.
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
import com.sylalix.mobile.utils.NewCircularImageView;

public final class UserSelectionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final NewCircularImageView image;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final LinearLayout view;

  /**
   * Private so that callers cannot skip the null checks in bind; each field is assigned once here
   * and never changes.
   */
  private UserSelectionItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull NewCircularImageView image, @NonNull CustomFontTextView title,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.divider = divider;
    this.image = image;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added separately, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so any widget carrying R.id.divider satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      NewCircularImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new UserSelectionItemBinding((RelativeLayout) rootView, divider, image, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
