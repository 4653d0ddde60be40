/*
 * Holds direct references to the views of the article detail page layout, rooted in a
 * NestedScrollView, so callers reach each widget through a field instead of repeated lookups. Both
 * inflate overloads lead into bind. It looks up every required id under the root in a fixed order
 * and throws on the first one it cannot find, so only a fully resolved tree reaches the private
 * constructor. The included divider is wrapped in its own ArticleAddDividerBinding, and
 * mainScrollview is not looked up but is the root itself. Instances keep no state beyond these
 * final references.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class DetailDescPageArticleViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainScrollview, since bind casts the one root
   * view for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding for the included divider layout, built by ArticleAddDividerBinding.bind on the
   * view found under article_add_divider, so that layout's children are reached through this
   * object rather than through fields here.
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

  /**
   * Not a child lookup: bind stores the root view itself here, so this field and getRoot() refer
   * to one NestedScrollView.
   */
  @NonNull
  public final NestedScrollView mainScrollview;

  @NonNull
  public final CustomFontTextView postTitle;

  @NonNull
  public final CustomFontTextView postTypeText;

  @NonNull
  public final ProgressBar progressBarArticle;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final CardView questionHintView;

  @NonNull
  public final RelativeLayout recomProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareWhatsApp;

  @NonNull
  public final LinearLayout singleAdLayout;

  @NonNull
  public final LinearLayout sponsoredAdsLayout;

  @NonNull
  public final LinearLayout startDiscussion;

  @NonNull
  public final FrameLayout taboolaAdLayout;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final LinearLayout tagsRootLayout;

  @NonNull
  public final HorizontalScrollView tagsScrollView;

  @NonNull
  public final LinearLayout tvDescriptionText;

  @NonNull
  public final CustomFontTextView tvTile;

  private DetailDescPageArticleViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ArticleAddDividerBinding articleAddDivider, @NonNull LinearLayout articleComments,
      @NonNull LinearLayout articleScrollingLayout, @NonNull LinearLayout commemtsviewLayout,
      @NonNull RecyclerView commentsRecyclerView, @NonNull CustomFontTextView commentsText,
      @NonNull LinearLayout lenearOtherRecommendedlay, @NonNull LinearLayout loadMoreLayout,
      @NonNull CustomFontTextView loadmore, @NonNull NestedScrollView mainScrollview,
      @NonNull CustomFontTextView postTitle, @NonNull CustomFontTextView postTypeText,
      @NonNull ProgressBar progressBarArticle, @NonNull LinearLayout questionContainer,
      @NonNull CardView questionHintView, @NonNull RelativeLayout recomProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shareWhatsApp,
      @NonNull LinearLayout singleAdLayout, @NonNull LinearLayout sponsoredAdsLayout,
      @NonNull LinearLayout startDiscussion, @NonNull FrameLayout taboolaAdLayout,
      @NonNull LinearLayout tagsLayout, @NonNull LinearLayout tagsRootLayout,
      @NonNull HorizontalScrollView tagsScrollView, @NonNull LinearLayout tvDescriptionText,
      @NonNull CustomFontTextView tvTile) {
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
    this.postTitle = postTitle;
    this.postTypeText = postTypeText;
    this.progressBarArticle = progressBarArticle;
    this.questionContainer = questionContainer;
    this.questionHintView = questionHintView;
    this.recomProgressBar = recomProgressBar;
    this.recyclerView = recyclerView;
    this.shareWhatsApp = shareWhatsApp;
    this.singleAdLayout = singleAdLayout;
    this.sponsoredAdsLayout = sponsoredAdsLayout;
    this.startDiscussion = startDiscussion;
    this.taboolaAdLayout = taboolaAdLayout;
    this.tagsLayout = tagsLayout;
    this.tagsRootLayout = tagsRootLayout;
    this.tagsScrollView = tagsScrollView;
    this.tvDescriptionText = tvDescriptionText;
    this.tvTile = tvTile;
  }

  /**
   * Gives the top of the inflated tree, the view to attach or display; it is fixed at construction
   * and never changes.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the layout root's XML layout params are not resolved
   * against any container, and the view is left detached.
   */
  @NonNull
  public static DetailDescPageArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * with no check.
   */
  @NonNull
  public static DetailDescPageArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching, so LayoutInflater returns the
    // layout's own root rather than the parent; bind needs that root to cast it to
    // NestedScrollView. Passing parent still lets the root's layout params be built for that
    // container type.
    View root = inflater.inflate(R.layout.detail_desc_page_article_view, parent, false);
    // Attaching after inflation has the same effect as letting the inflater attach, while root
    // stays the inflated view instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to parent when bind runs, so if a required id is absent the
    // exception is thrown with the view left attached.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as its root is a NestedScrollView and every
   * required id lies beneath it; otherwise it throws rather than returning a partial binding.
   */
  @NonNull
  public static DetailDescPageArticleViewBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    // Each break leaves this block early with id naming the lookup that failed; reaching the
    // return means all views were found. For example, if post_title is absent, the earlier lookups
    // succeed, id is set to R.id.post_title, the break skips the rest, and the code after the
    // block reports that id.
    missingId: {
      id = R.id.article_add_divider;
      View articleAddDivider = rootView.findViewById(id);
      if (articleAddDivider == null) {
        break missingId;
      }
      // The divider's own binding is built at once, so any check ArticleAddDividerBinding.bind
      // makes on the included layout runs before the remaining ids here are looked up.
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

      // A cast rather than a lookup; it throws ClassCastException if the root is another type, but
      // only after the nine lookups above have succeeded, so a missing earlier id is reported
      // first.
      NestedScrollView mainScrollview = (NestedScrollView) rootView;

      id = R.id.post_title;
      CustomFontTextView postTitle = rootView.findViewById(id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.post_type_text;
      CustomFontTextView postTypeText = rootView.findViewById(id);
      if (postTypeText == null) {
        break missingId;
      }

      id = R.id.progressBarArticle;
      ProgressBar progressBarArticle = rootView.findViewById(id);
      if (progressBarArticle == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      LinearLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_hint_view;
      CardView questionHintView = rootView.findViewById(id);
      if (questionHintView == null) {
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

      id = R.id.share_whats_app;
      LinearLayout shareWhatsApp = rootView.findViewById(id);
      if (shareWhatsApp == null) {
        break missingId;
      }

      id = R.id.single_ad_layout;
      LinearLayout singleAdLayout = rootView.findViewById(id);
      if (singleAdLayout == null) {
        break missingId;
      }

      id = R.id.sponsored_ads_layout;
      LinearLayout sponsoredAdsLayout = rootView.findViewById(id);
      if (sponsoredAdsLayout == null) {
        break missingId;
      }

      id = R.id.start_discussion;
      LinearLayout startDiscussion = rootView.findViewById(id);
      if (startDiscussion == null) {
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

      id = R.id.tags_root_layout;
      LinearLayout tagsRootLayout = rootView.findViewById(id);
      if (tagsRootLayout == null) {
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

      // Casts the root again for rootView, so rootView and mainScrollview reference the same view.
      // The argument order must match the constructor's parameter list: many neighbours share a
      // type, and a swap would still compile.
      return new DetailDescPageArticleViewBinding((NestedScrollView) rootView,
          binding_articleAddDivider, articleComments, articleScrollingLayout, commemtsviewLayout,
          commentsRecyclerView, commentsText, lenearOtherRecommendedlay, loadMoreLayout, loadmore,
          mainScrollview, postTitle, postTypeText, progressBarArticle, questionContainer,
          questionHintView, recomProgressBar, recyclerView, shareWhatsApp, singleAdLayout,
          sponsoredAdsLayout, startDiscussion, taboolaAdLayout, tagsLayout, tagsRootLayout,
          tagsScrollView, tvDescriptionText, tvTile);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, of the form package:id/entry, so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view with a NullPointerException; nothing is returned, so callers never
    // get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
