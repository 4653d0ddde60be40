/*
 * Finds the views of the activity_video_detail_page layout once and keeps them as final fields on
 * one holder object. Either inflate overload inflates the layout and hands the tree to bind. bind
 * checks fifteen child ids in turn and reads the coordinator field from the root itself. If any
 * lookup returns null it stops at that id and throws a NullPointerException naming it, so a holder
 * never has null fields. getRoot and coordinator both return the top RelativeLayout.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

public final class ActivityVideoDetailPageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; the public coordinator field holds the same
   * reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout articleScrollingLayout;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CustomFontTextView btnBackToUpdatedFeed;

  /**
   * Not looked up by id: bind fills it with the root view, so this field and getRoot() are the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressBarBottom;

  /**
   * The lookup result is cast to RdExoPlayerView when it is assigned, so a different view class
   * under that id fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final RdExoPlayerView rdExoPlayerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final RelativeLayout videoParentLayout;

  /**
   * Kept under its spelled name; the view at video_tumbnail must be a VideoView or a subclass of
   * it.
   */
  @NonNull
  public final VideoView videoTumbnail;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * Private so instances exist only after bind has found all sixteen views.
   */
  private ActivityVideoDetailPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout articleScrollingLayout,
      @NonNull ImageButton backBtn, @NonNull CustomFontTextView btnBackToUpdatedFeed,
      @NonNull RelativeLayout coordinator, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressBarBottom, @NonNull RdExoPlayerView rdExoPlayerView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull CustomFontTextView title, @NonNull Toolbar toolbar,
      @NonNull FrameLayout videoContainer, @NonNull RelativeLayout videoParentLayout,
      @NonNull VideoView videoTumbnail, @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.articleScrollingLayout = articleScrollingLayout;
    this.backBtn = backBtn;
    this.btnBackToUpdatedFeed = btnBackToUpdatedFeed;
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.progressBarBottom = progressBarBottom;
    this.rdExoPlayerView = rdExoPlayerView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.videoContainer = videoContainer;
    this.videoParentLayout = videoParentLayout;
    this.videoTumbnail = videoTumbnail;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers with no container: no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.activity_video_detail_page, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so callers asking to attach
      // must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked top to bottom, so when app_bar_layout and toolbar are both missing the
    // exception names app_bar_layout.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Some ids here are camelCase and some snake_case; each R.id field name must match the
      // layout's id exactly, or the code will not compile.
      id = R.id.articleScrollingLayout;
      RelativeLayout articleScrollingLayout = rootView.findViewById(id);
      if (articleScrollingLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnBackToUpdatedFeed;
      CustomFontTextView btnBackToUpdatedFeed = rootView.findViewById(id);
      if (btnBackToUpdatedFeed == null) {
        break missingId;
      }

      // Uses the root instead of a lookup; a root that is not a RelativeLayout fails here with
      // ClassCastException, before progressBar and the ids after it are checked.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.rdExoPlayerView;
      RdExoPlayerView rdExoPlayerView = rootView.findViewById(id);
      if (rdExoPlayerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findViewById searches the whole subtree, so these ids may sit at any depth under the root,
      // and the first match found is the one kept.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_parent_layout;
      RelativeLayout videoParentLayout = rootView.findViewById(id);
      if (videoParentLayout == null) {
        break missingId;
      }

      id = R.id.video_tumbnail;
      VideoView videoTumbnail = rootView.findViewById(id);
      if (videoTumbnail == null) {
        break missingId;
      }

      id = R.id.video_view_layout;
      RelativeLayout videoViewLayout = rootView.findViewById(id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // rootView and coordinator receive the same root reference, cast to RelativeLayout once
      // more.
      return new ActivityVideoDetailPageBinding((RelativeLayout) rootView, appBarLayout,
          articleScrollingLayout, backBtn, btnBackToUpdatedFeed, coordinator, progressBar,
          progressBarBottom, rdExoPlayerView, recyclerView, swipeRefreshLayout, title, toolbar,
          videoContainer, videoParentLayout, videoTumbnail, videoViewLayout);
    }
    // Only reached by a break, so id is the lookup that returned null; its numeric value is turned
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
