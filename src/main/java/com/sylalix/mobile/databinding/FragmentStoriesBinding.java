/*
 * Holds typed references to eight views of the fragment_stories layout under a RelativeLayout
 * root, including a RecyclerView, a Material TabLayout and a CustomSwipeToRefresh. Callers get an
 * instance from inflate, which builds the layout and then calls bind, or from bind on an existing
 * tree. bind looks up each id in order and builds the binding only when all eight are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.tabs.TabLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.customviews.CustomSwipeToRefresh;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class FragmentStoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar childProgressbar;

  @NonNull
  public final View gradientView;

  /**
   * Despite its name, this field is typed RelativeLayout, so ProgressBar methods are not available
   * on it.
   */
  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomSwipeToRefresh swipeRefreshLayout;

  /**
   * This field is a RelativeLayout; the Material TabLayout is held in tabs, so code that needs tab
   * methods must use tabs.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CustomFontTextView tvNoPostData;

  /**
   * Private, so instances exist only after bind has found all eight views.
   */
  private FragmentStoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar childProgressbar, @NonNull View gradientView,
      @NonNull RelativeLayout progressBarBottom, @NonNull RecyclerView recyclerView,
      @NonNull CustomSwipeToRefresh swipeRefreshLayout, @NonNull RelativeLayout tabLayout,
      @NonNull TabLayout tabs, @NonNull CustomFontTextView tvNoPostData) {
    this.rootView = rootView;
    this.childProgressbar = childProgressbar;
    this.gradientView = gradientView;
    this.progressBarBottom = progressBarBottom;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tabs = tabs;
    this.tvNoPostData = tvNoPostData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; the view is attached by the explicit addView, so it is
    // added at most once.
    View root = inflater.inflate(R.layout.fragment_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches the whole subtree of rootView, so the views may sit at any depth
   * below it.
   */
  @NonNull
  public static FragmentStoriesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.child_progressbar;
      ProgressBar childProgressbar = rootView.findViewById(id);
      if (childProgressbar == null) {
        break missingId;
      }

      id = R.id.gradient_view;
      View gradientView = rootView.findViewById(id);
      if (gradientView == null) {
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

      id = R.id.swipe_refresh_layout;
      // The result is cast to CustomSwipeToRefresh on assignment; a view of another type under
      // this id throws ClassCastException rather than reaching the missing-view error.
      CustomSwipeToRefresh swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // This is the last lookup; if only tv_no_postData is missing, the seven lookups before it
      // all run and the message names tv_no_postData.
      id = R.id.tv_no_postData;
      CustomFontTextView tvNoPostData = rootView.findViewById(id);
      if (tvNoPostData == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException after all the lookups have succeeded.
      return new FragmentStoriesBinding((RelativeLayout) rootView, childProgressbar, gradientView,
          progressBarBottom, recyclerView, swipeRefreshLayout, tabLayout, tabs, tvNoPostData);
    }
    // getResourceName returns a name of the form package:id/entry, which is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
