/*
 * Wraps the tag_text_item layout so callers get its views as typed fields instead of looking each
 * one up. Either inflate overload builds the view tree and hands it to bind. bind finds each child
 * by id and returns the binding, or throws at once with the resource name of the first id it
 * cannot find. bind can also be called directly on a root that was already inflated. The root must
 * be a LinearLayout, and it also serves as tagTextLayout.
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
import com.sylalix.mobile.utils.CustomFontTextView;

public final class TagTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView hashTag;

  @NonNull
  public final CustomFontTextView locationName;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * This is the same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout tagTextLayout;

  private TagTextItemBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView hashTag,
      @NonNull CustomFontTextView locationName, @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout tagTextLayout) {
    this.rootView = rootView;
    this.hashTag = hashTag;
    this.locationName = locationName;
    this.tagLayout = tagLayout;
    this.tagTextLayout = tagTextLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build matching layout params without attaching
    // the view, and attaching is done below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tag_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagTextItemBinding bind(@NonNull View rootView) {
    // Jumps to the error path with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hash_tag;
      CustomFontTextView hashTag = rootView.findViewById(id);
      if (hashTag == null) {
        break missingId;
      }

      // Lookup order decides which id is reported: with hash_tag present and locationName absent,
      // id still holds R.id.locationName at the break.
      id = R.id.locationName;
      CustomFontTextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      LinearLayout tagTextLayout = (LinearLayout) rootView;

      return new TagTextItemBinding((LinearLayout) rootView, hashTag, locationName, tagLayout,
          tagTextLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
