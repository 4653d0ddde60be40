/*
 * Wraps the article_constraint_screenshot_view layout, giving typed access to its text views,
 * image views, nested layouts, two progress bars, a NestedScrollView and an ImageButton. inflate
 * creates the tree and hands the root to bind. bind looks up each child by ID in a fixed order and
 * builds the instance only when all of them are found. The RelativeLayout root is exposed both
 * through getRoot and as the screenshotDisplayLayout field. All fields are final, so one binding
 * stays tied to one inflated tree.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.detailed.TopAlignedImageView;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

public final class ArticleConstraintScreenshotViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by its own ID under the root, so it is a distinct view from rootView, unlike
   * screenshotDisplayLayout.
   */
  @NonNull
  public final RelativeLayout articleImageLayout;

  /**
   * If the view with this ID has another class, the implicit cast of the findViewById result in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TopAlignedImageView articleImageNew;

  @NonNull
  public final LinearLayout articleScreenshotLayout;

  @NonNull
  public final CustomFontTextView authorDesignation;

  @NonNull
  public final NewCircularImageView authorImageView;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout bottomViewScr;

  @NonNull
  public final ImageView closeButtonScr;

  @NonNull
  public final CustomFontTextView distanceTextView;

  @NonNull
  public final FrameLayout imageFrameView;

  @NonNull
  public final ImageView logoImageNew;

  @NonNull
  public final RelativeLayout logoLayoutScr;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Resolved from progressBarArticle and kept separate from progressbarWebview, which bind
   * resolves from progressbar_webview.
   */
  @NonNull
  public final ProgressBar progressBarArticle;

  @NonNull
  public final ProgressBar progressbarWebview;

  @NonNull
  public final CustomFontTextView publishedTime;

  @NonNull
  public final LinearLayout questionContainerPost;

  @NonNull
  public final LinearLayout rlSearchHeader;

  @NonNull
  public final NewCircularImageView roleImageLogoView;

  /**
   * Same object as rootView, because bind assigns it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final RelativeLayout screenshotDisplayLayout;

  @NonNull
  public final ImageView shareButtonScr;

  /**
   * Typed as a LinearLayout container, not a text view.
   */
  @NonNull
  public final LinearLayout tvDescription;

  @NonNull
  public final CustomFontTextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it.
   */
  private ArticleConstraintScreenshotViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout articleImageLayout, @NonNull TopAlignedImageView articleImageNew,
      @NonNull LinearLayout articleScreenshotLayout,
      @NonNull CustomFontTextView authorDesignation,
      @NonNull NewCircularImageView authorImageView, @NonNull CustomFontTextView authorName,
      @NonNull ImageButton backBtn, @NonNull RelativeLayout bottomViewScr,
      @NonNull ImageView closeButtonScr, @NonNull CustomFontTextView distanceTextView,
      @NonNull FrameLayout imageFrameView, @NonNull ImageView logoImageNew,
      @NonNull RelativeLayout logoLayoutScr, @NonNull NestedScrollView nestedScroll,
      @NonNull ProgressBar progressBarArticle, @NonNull ProgressBar progressbarWebview,
      @NonNull CustomFontTextView publishedTime,
      @NonNull LinearLayout questionContainerPost, @NonNull LinearLayout rlSearchHeader,
      @NonNull NewCircularImageView roleImageLogoView,
      @NonNull RelativeLayout screenshotDisplayLayout, @NonNull ImageView shareButtonScr,
      @NonNull LinearLayout tvDescription, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.articleImageLayout = articleImageLayout;
    this.articleImageNew = articleImageNew;
    this.articleScreenshotLayout = articleScreenshotLayout;
    this.authorDesignation = authorDesignation;
    this.authorImageView = authorImageView;
    this.authorName = authorName;
    this.backBtn = backBtn;
    this.bottomViewScr = bottomViewScr;
    this.closeButtonScr = closeButtonScr;
    this.distanceTextView = distanceTextView;
    this.imageFrameView = imageFrameView;
    this.logoImageNew = logoImageNew;
    this.logoLayoutScr = logoLayoutScr;
    this.nestedScroll = nestedScroll;
    this.progressBarArticle = progressBarArticle;
    this.progressbarWebview = progressbarWebview;
    this.publishedTime = publishedTime;
    this.questionContainerPost = questionContainerPost;
    this.rlSearchHeader = rlSearchHeader;
    this.roleImageLogoView = roleImageLogoView;
    this.screenshotDisplayLayout = screenshotDisplayLayout;
    this.shareButtonScr = shareButtonScr;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleConstraintScreenshotViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleConstraintScreenshotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become layout params. Attaching
    // happens below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.article_constraint_screenshot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleConstraintScreenshotViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field declaration order, so when several views are missing the message
      // names the earliest one; for example, article_image_layout is reported before tvTitle.
      id = R.id.article_image_layout;
      // findViewById searches the root and all its descendants, so a child at any depth is found.
      // If two views share an ID, the first one met in that search is returned.
      RelativeLayout articleImageLayout = rootView.findViewById(id);
      if (articleImageLayout == null) {
        break missingId;
      }

      id = R.id.article_image_new;
      TopAlignedImageView articleImageNew = rootView.findViewById(id);
      if (articleImageNew == null) {
        break missingId;
      }

      id = R.id.article_screenshot_layout;
      LinearLayout articleScreenshotLayout = rootView.findViewById(id);
      if (articleScreenshotLayout == null) {
        break missingId;
      }

      id = R.id.author_designation;
      CustomFontTextView authorDesignation = rootView.findViewById(id);
      if (authorDesignation == null) {
        break missingId;
      }

      id = R.id.author_imageView;
      NewCircularImageView authorImageView = rootView.findViewById(id);
      if (authorImageView == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom_view_scr;
      RelativeLayout bottomViewScr = rootView.findViewById(id);
      if (bottomViewScr == null) {
        break missingId;
      }

      id = R.id.close_button_scr;
      ImageView closeButtonScr = rootView.findViewById(id);
      if (closeButtonScr == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      CustomFontTextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.image_frame_view;
      FrameLayout imageFrameView = rootView.findViewById(id);
      if (imageFrameView == null) {
        break missingId;
      }

      id = R.id.logo_image_new;
      ImageView logoImageNew = rootView.findViewById(id);
      if (logoImageNew == null) {
        break missingId;
      }

      id = R.id.logo_layout_scr;
      RelativeLayout logoLayoutScr = rootView.findViewById(id);
      if (logoLayoutScr == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progressBarArticle;
      ProgressBar progressBarArticle = rootView.findViewById(id);
      if (progressBarArticle == null) {
        break missingId;
      }

      id = R.id.progressbar_webview;
      ProgressBar progressbarWebview = rootView.findViewById(id);
      if (progressbarWebview == null) {
        break missingId;
      }

      id = R.id.published_time;
      CustomFontTextView publishedTime = rootView.findViewById(id);
      if (publishedTime == null) {
        break missingId;
      }

      id = R.id.questionContainerPost;
      LinearLayout questionContainerPost = rootView.findViewById(id);
      if (questionContainerPost == null) {
        break missingId;
      }

      id = R.id.rlSearchHeader;
      LinearLayout rlSearchHeader = rootView.findViewById(id);
      if (rlSearchHeader == null) {
        break missingId;
      }

      id = R.id.role_image_logo_view;
      NewCircularImageView roleImageLogoView = rootView.findViewById(id);
      if (roleImageLogoView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast here after twenty lookups. A non-RelativeLayout root with
      // one of those views missing reports the missing ID, while one with all twenty present
      // throws ClassCastException at this line.
      RelativeLayout screenshotDisplayLayout = (RelativeLayout) rootView;

      // Three more lookups follow the cast, so the missing-view error can still occur after the
      // root has already been accepted.
      id = R.id.share_button_scr;
      ImageView shareButtonScr = rootView.findViewById(id);
      if (shareButtonScr == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      LinearLayout tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. The root is cast again here, which
      // cannot fail because the same cast already passed above.
      return new ArticleConstraintScreenshotViewBinding((RelativeLayout) rootView, articleImageLayout,
          articleImageNew, articleScreenshotLayout, authorDesignation, authorImageView, authorName,
          backBtn, bottomViewScr, closeButtonScr, distanceTextView, imageFrameView, logoImageNew,
          logoLayoutScr, nestedScroll, progressBarArticle, progressbarWebview, publishedTime,
          questionContainerPost, rlSearchHeader, roleImageLogoView, screenshotDisplayLayout,
          shareButtonScr, tvDescription, tvTitle);
    }
    // id keeps the value assigned just before the failed lookup. For example, when only tvTitle is
    // absent, the message ends with com.sylalix.mobile:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
