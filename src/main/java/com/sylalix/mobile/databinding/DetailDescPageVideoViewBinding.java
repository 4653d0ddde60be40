/*
 * Holds the views of the video detail page, rooted in a NestedScrollView: comment widgets, a tag
 * row, two RecyclerViews, progress indicators and a FrameLayout under video_container. inflate
 * always inflates detached, optionally adds the root to the parent, then hands it to bind. bind
 * resolves each id in a fixed order and either builds the binding or throws naming the first
 * absent one. The included divider gets its own nested ArticleAddDividerBinding, and
 * mainScrollview is the root itself rather than a child.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DetailDescPageVideoViewBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also stored as mainScrollview.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Wraps the included divider view in its own binding; its inner views are reached through this
   * object.
   */
  @NonNull
  public final ArticleAddDividerBinding articleAddDivider;

  @NonNull
  public final LinearLayout articleComments;

  @NonNull
  public final LinearLayout articleScrollingLayout;

  @NonNull
  public final LinearLayout commemtsviewLayout;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final CustomFontTextView commentsText;

  @NonNull
  public final LinearLayout lenearOtherRecommendedlay;

  @NonNull
  public final LinearLayout loadMoreLayout;

  @NonNull
  public final CustomFontTextView loadmore;

  @NonNull
  public final NestedScrollView mainScrollview;

  @NonNull
  public final ProgressBar progressBarArticle;

  @NonNull
  public final RelativeLayout recomProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sponsoredAdsLayout;

  @NonNull
  public final FrameLayout taboolaAdLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final LinearLayout tvDescriptionText;

  @NonNull
  public final CustomFontTextView tvTile;

  /**
   * Resolved last in bind; like every field here it is non-null once a binding exists, so callers
   * need no null check before using it.
   */
  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Only bind calls this, after every lookup succeeded; the parameter order mirrors the field
   * order and must stay aligned with the call in bind.
   */
  private DetailDescPageVideoViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ArticleAddDividerBinding articleAddDivider, @NonNull LinearLayout articleComments,
      @NonNull LinearLayout articleScrollingLayout, @NonNull LinearLayout commemtsviewLayout,
      @NonNull RecyclerView commentsRecyclerView, @NonNull CustomFontTextView commentsText,
      @NonNull LinearLayout lenearOtherRecommendedlay, @NonNull LinearLayout loadMoreLayout,
      @NonNull CustomFontTextView loadmore, @NonNull NestedScrollView mainScrollview,
      @NonNull ProgressBar progressBarArticle, @NonNull RelativeLayout recomProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sponsoredAdsLayout,
      @NonNull FrameLayout taboolaAdLayout, @NonNull LinearLayout tagsLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull LinearLayout tvDescriptionText,
      @NonNull CustomFontTextView tvTile, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.articleAddDivider = articleAddDivider;
    this.articleComments = articleComments;
    this.articleScrollingLayout = articleScrollingLayout;
    this.commemtsviewLayout = commemtsviewLayout;
    this.commentsRecyclerView = commentsRecyclerView;
    this.commentsText = commentsText;
    this.lenearOtherRecommendedlay = lenearOtherRecommendedlay;
    this.loadMoreLayout = loadMoreLayout;
    this.loadmore = loadmore;
    this.mainScrollview = mainScrollview;
    this.progressBarArticle = progressBarArticle;
    this.recomProgressBar = recomProgressBar;
    this.recyclerView = recyclerView;
    this.sponsoredAdsLayout = sponsoredAdsLayout;
    this.taboolaAdLayout = taboolaAdLayout;
    this.tagsLayout = tagsLayout;
    this.tagsScrollView = tagsScrollView;
    this.tvDescriptionText = tvDescriptionText;
    this.tvTile = tvTile;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailDescPageVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root's XML layout params are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDescPageVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while still returning the layout root, which bind needs for its NestedScrollView cast.
    View root = inflater.inflate(R.layout.detail_desc_page_video_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a NestedScrollView root holding every listed id; it returns a complete binding or
   * throws, never a partial one.
   */
  @NonNull
  public static DetailDescPageVideoViewBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    // For instance, if video_container is absent, all earlier lookups pass, id ends as
    // R.id.video_container, the break skips the return, and the error names that id.
    missingId: {
      id = R.id.article_add_divider;
      View articleAddDivider = rootView.findViewById(id);
      if (articleAddDivider == null) {
        break missingId;
      }
      // Runs the nested bind at once, before the remaining lookups, so any check it makes on the
      // included layout fires first.
      ArticleAddDividerBinding binding_articleAddDivider = ArticleAddDividerBinding.bind(articleAddDivider);

      id = R.id.article_comments;
      LinearLayout articleComments = rootView.findViewById(id);
      if (articleComments == null) {
        break missingId;
      }

      id = R.id.article_scrolling_layout;
      LinearLayout articleScrollingLayout = rootView.findViewById(id);
      if (articleScrollingLayout == null) {
        break missingId;
      }

      id = R.id.commemtsview_layout;
      LinearLayout commemtsviewLayout = rootView.findViewById(id);
      if (commemtsviewLayout == null) {
        break missingId;
      }

      id = R.id.comments_recyclerView;
      RecyclerView commentsRecyclerView = rootView.findViewById(id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comments_text;
      CustomFontTextView commentsText = rootView.findViewById(id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.lenearOtherRecommendedlay;
      LinearLayout lenearOtherRecommendedlay = rootView.findViewById(id);
      if (lenearOtherRecommendedlay == null) {
        break missingId;
      }

      id = R.id.load_more_layout;
      LinearLayout loadMoreLayout = rootView.findViewById(id);
      if (loadMoreLayout == null) {
        break missingId;
      }

      id = R.id.loadmore;
      CustomFontTextView loadmore = rootView.findViewById(id);
      if (loadmore == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException here, only after
      // the nine ids above were found.
      NestedScrollView mainScrollview = (NestedScrollView) rootView;

      id = R.id.progressBarArticle;
      ProgressBar progressBarArticle = rootView.findViewById(id);
      if (progressBarArticle == null) {
        break missingId;
      }

      id = R.id.recomProgressBar;
      RelativeLayout recomProgressBar = rootView.findViewById(id);
      if (recomProgressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sponsored_ads_layout;
      LinearLayout sponsoredAdsLayout = rootView.findViewById(id);
      if (sponsoredAdsLayout == null) {
        break missingId;
      }

      id = R.id.taboolaAdLayout;
      FrameLayout taboolaAdLayout = rootView.findViewById(id);
      if (taboolaAdLayout == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tags_scroll_view;
      HorizontalScrollView tagsScrollView = rootView.findViewById(id);
      if (tagsScrollView == null) {
        break missingId;
      }

      id = R.id.tvDescriptionText;
      LinearLayout tvDescriptionText = rootView.findViewById(id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvTile;
      CustomFontTextView tvTile = rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast again for rootView. Two RecyclerViews, many LinearLayouts and two
      // FrameLayouts share types, so a reordered argument would compile yet bind the wrong view.
      return new DetailDescPageVideoViewBinding((NestedScrollView) rootView,
          binding_articleAddDivider, articleComments, articleScrollingLayout, commemtsviewLayout,
          commentsRecyclerView, commentsText, lenearOtherRecommendedlay, loadMoreLayout, loadmore,
          mainScrollview, progressBarArticle, recomProgressBar, recyclerView, sponsoredAdsLayout,
          taboolaAdLayout, tagsLayout, tagsScrollView, tvDescriptionText, tvTile, videoContainer);
    }
    // Turns the numeric id into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no instance with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
