/*
 * Holds direct references to the views of the user_review_item_header layout, so callers do not
 * have to look them up again. Both inflate overloads end in bind, which finds each of the seven
 * child views by id and stops at the first one that is absent. Only when all seven are found does
 * it build the instance through the private constructor. Callers put the LinearLayout from getRoot
 * into a hierarchy and fill the author, like and answer views through the public fields.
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

public final class UserReviewItemHeaderBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final CustomFontTextView likeTxt;

  @NonNull
  public final CustomFontTextView moreOptions;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final CustomFontTextView unlikeTxt;

  private UserReviewItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull NewCircularImageView authorImageview,
      @NonNull CustomFontTextView authorName, @NonNull CustomFontTextView likeTxt,
      @NonNull CustomFontTextView moreOptions, @NonNull RelativeLayout rl,
      @NonNull CustomFontTextView unlikeTxt) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.authorImageview = authorImageview;
    this.authorName = authorName;
    this.likeTxt = likeTxt;
    this.moreOptions = moreOptions;
    this.rl = rl;
    this.unlikeTxt = unlikeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReviewItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReviewItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is always false, so the inflater builds layout params suited
    // to that parent without adding the view; adding is done separately, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_review_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReviewItemHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order, so with both like_txt and unlike_txt absent the error names
    // like_txt, the first failure.
    missingId: {
      id = R.id.answerLayout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.author_imageview;
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.like_txt;
      CustomFontTextView likeTxt = rootView.findViewById(id);
      if (likeTxt == null) {
        break missingId;
      }

      id = R.id.more_options;
      CustomFontTextView moreOptions = rootView.findViewById(id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.unlike_txt;
      CustomFontTextView unlikeTxt = rootView.findViewById(id);
      if (unlikeTxt == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when all seven
      // children were found.
      return new UserReviewItemHeaderBinding((LinearLayout) rootView, answerLayout,
          authorImageview, authorName, likeTxt, moreOptions, rl, unlikeTxt);
    }
    // Reached only through a break; id then holds the last id tried, which getResourceName renders
    // as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
