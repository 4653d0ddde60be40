/*
 * Binds the tags_list_popup layout, whose LinearLayout root holds a single required text view,
 * tagName. inflate creates the tree and passes it to bind, which looks the view up and returns the
 * binding.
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

public final class TagsListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView tagName;

  private TagsListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView tagName) {
    this.rootView = rootView;
    this.tagName = tagName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tags_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsListPopupBinding bind(@NonNull View rootView) {
    // With only one view to find, the labelled-block pattern is replaced by a direct throw that
    // names the id in the message.
    int id = R.id.tagName;
    CustomFontTextView tagName = rootView.findViewById(id);
    if (tagName == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root is cast without a check, so it must be a LinearLayout or a ClassCastException
    // follows.
    return new TagsListPopupBinding((LinearLayout) rootView, tagName);
  }
}
