/*
 * Exposes a trending topic row's follow button, rounded image, subtitle, tags text and title as
 * typed fields. The inflate overloads create the row layout and pass its root to bind. bind
 * resolves the five ids in order and wraps them with the root on success. At the first missing id
 * it throws a NullPointerException whose message carries that id's resource name.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.RoundedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.EnglishFontTextView;

public final class TrendingTopicsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followBtn;

  /**
   * The view under R.id.image in this layout must be a RoundedImageView. findViewById's generic
   * result is cast on assignment in bind, so any other class fails there with ClassCastException.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final EnglishFontTextView tagsText;

  @NonNull
  public final CustomFontTextView title;

  private TrendingTopicsItemBinding(@NonNull LinearLayout rootView, @NonNull Button followBtn,
      @NonNull RoundedImageView image, @NonNull CustomFontTextView subTitle,
      @NonNull EnglishFontTextView tagsText, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.followBtn = followBtn;
    this.image = image;
    this.subTitle = subTitle;
    this.tagsText = tagsText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingTopicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingTopicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This uses the same detached inflate and optional manual addView as the other bindings, and
    // attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.trending_topics_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingTopicsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception.
    int id;
    missingId: {
      // follow_btn is looked up first, so it is the id reported when the row lacks all of its
      // children.
      id = R.id.follow_btn;
      Button followBtn = rootView.findViewById(id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_title;
      CustomFontTextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tags_text;
      EnglishFontTextView tagsText = rootView.findViewById(id);
      if (tagsText == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TrendingTopicsItemBinding((LinearLayout) rootView, followBtn, image, subTitle,
          tagsText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
