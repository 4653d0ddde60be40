/*
 * Gives typed access to the videos_default_fragment layout, whose root must be a RelativeLayout
 * and which holds a ProgressBar, a second RelativeLayout, a RecyclerView, a CustomSwipeToRefresh
 * and a CustomFontTextView. inflate attaches the root to the parent only when asked and then calls
 * bind. bind looks up the five ids in a fixed order and either builds the binding or throws naming
 * the first id it did not find.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class VideosDefaultFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  private VideosDefaultFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar childProgressbar, @NonNull RelativeLayout progressBarBottom,
      @NonNull RecyclerView recyclerView, @NonNull CustomSwipeToRefresh swipeRefreshLayout,
      @NonNull CustomFontTextView tvNoPostData) {
    this.rootView = rootView;
    this.childProgressbar = childProgressbar;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvNoPostData = tvNoPostData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideosDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosDefaultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent, and parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.videos_default_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosDefaultFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order child_progressbar, progressBarBottom, recyclerView,
    // swipe_refresh_layout, tv_no_postData, and the first null breaks out of this block with its
    // id still stored.
    missingId: {
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      // progressBarBottom is a RelativeLayout, not a ProgressBar, so any code that changes its
      // visibility hides or shows the whole container and everything inside it.
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // The lookup casts to CustomSwipeToRefresh, so the layout must declare that class or a
      // subclass of it under swipe_refresh_layout.
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five lookups succeed, so a root of
      // another class throws ClassCastException here.
      return new VideosDefaultFragmentBinding((RelativeLayout) rootView, childProgressbar,
          progressBarBottom, recyclerView, swipeRefreshLayout, tvNoPostData);
    }
    // If, for example, the recyclerView lookup returns null, id still holds R.id.recyclerView and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
