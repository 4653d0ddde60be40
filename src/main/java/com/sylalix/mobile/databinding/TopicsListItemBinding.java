/*
 * Wraps the topics list item layout so callers get its image, its image card and its title as
 * typed fields instead of repeated lookups. Both inflate overloads create the layout and pass its
 * root to bind, and callers can also hand an existing root to bind directly. bind looks up each
 * child once and returns an instance holding the root and all three children, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class TopicsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView imageLayout;

  @NonNull
  public final CustomFontTextView title;

  private TopicsListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull CardView imageLayout, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and the root is attached by hand afterwards, so the same root
    // is bound whether or not it joins the parent. Passing the parent still lets the inflater
    // build layout parameters for it.
    View root = inflater.inflate(R.layout.topics_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      CardView imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TopicsListItemBinding((RelativeLayout) rootView, image, imageLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
