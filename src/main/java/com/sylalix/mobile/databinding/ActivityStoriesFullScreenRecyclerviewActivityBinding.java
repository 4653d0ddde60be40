/*
 * Holds references to the views of the activity_stories_full_screen_recyclerview_activity layout,
 * whose root is a RelativeLayout. Each inflate overload inflates the layout and passes its root to
 * bind. bind finds the five required children by id and throws on the first missing one. On
 * success, the private constructor stores them as final fields, and getRoot returns the root.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

/**
 * Only bind constructs this class, so every field is non-null on any instance that exists.
 */
public final class ActivityStoriesFullScreenRecyclerviewActivityBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ProgressBar childProgressbar;

  /**
   * A RelativeLayout looked up among the descendants, separate from the root even though both
   * share that type.
   */
  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  private ActivityStoriesFullScreenRecyclerviewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ProgressBar childProgressbar,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull CustomFontTextView tvNoPostData) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.childProgressbar = childProgressbar;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.tvNoPostData = tvNoPostData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoriesFullScreenRecyclerviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoriesFullScreenRecyclerviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step so bind always receives
    // the inflated root.
    View root = inflater.inflate(R.layout.activity_stories_full_screen_recyclerview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its declared type; a view under the right id but of another
   * class throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ActivityStoriesFullScreenRecyclerviewActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before every search, so a break leaves it naming the view not found; if
    // child_progressbar is absent, back_btn was already found and the message names
    // child_progressbar.
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      // No child is the root here, so the root appears only as the cast first argument.
      return new ActivityStoriesFullScreenRecyclerviewActivityBinding((RelativeLayout) rootView,
          backBtn, childProgressbar, progressBarBottom, recyclerView, tvNoPostData);
    }
    // Only the first missing id is reported, because the later lookups are skipped by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
