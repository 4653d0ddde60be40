/*
 * Binds the top_trending_topics_item layout, whose root LinearLayout doubles as the fullLayout
 * field. Its children are a NewCircularImageView, two CustomFontTextViews and an
 * EnglishFontTextView. inflate produces the views and passes the root to bind, which casts it and
 * then resolves the four children by ID. A binding is built only when all four lookups succeed.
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
import com.sylalix.mobile.utils.EnglishFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class TopTrendingTopicsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the one returned by getRoot.
   */
  @NonNull
  public final LinearLayout fullLayout;

  @NonNull
  public final NewCircularImageView imageView;

  @NonNull
  public final CustomFontTextView labelTxt;

  @NonNull
  public final EnglishFontTextView tagsText;

  @NonNull
  public final CustomFontTextView title;

  private TopTrendingTopicsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fullLayout, @NonNull NewCircularImageView imageView,
      @NonNull CustomFontTextView labelTxt, @NonNull EnglishFontTextView tagsText,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.fullLayout = fullLayout;
    this.imageView = imageView;
    this.labelTxt = labelTxt;
    this.tagsText = tagsText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTrendingTopicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTrendingTopicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind sees the layout's own root. The manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.top_trending_topics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTrendingTopicsItemBinding bind(@NonNull View rootView) {
    // The root view itself is the full layout.
    LinearLayout fullLayout = (LinearLayout) rootView;
    // Because the root cast comes first, a non-LinearLayout root throws ClassCastException before
    // any child is looked up.
    int id;
    missingId: {
      id = R.id.image_view;
      NewCircularImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_txt;
      CustomFontTextView labelTxt = rootView.findViewById(id);
      if (labelTxt == null) {
        break missingId;
      }

      id = R.id.tags_text;
      // The generic findViewById casts on assignment, so a view with this ID of another class
      // throws ClassCastException here rather than being treated as missing.
      EnglishFontTextView tagsText = rootView.findViewById(id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // fullLayout and the cast rootView are the same object, so both fields of the binding refer
      // to one view.
      return new TopTrendingTopicsItemBinding((LinearLayout) rootView, fullLayout, imageView,
          labelTxt, tagsText, title);
    }
    // The message names only the first missing child in check order (image_view, label_txt,
    // tags_text, title). For example, a missing tags_text ends in "id/tags_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
