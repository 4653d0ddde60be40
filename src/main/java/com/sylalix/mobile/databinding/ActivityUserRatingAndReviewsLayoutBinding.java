/*
 * Gives typed handles to the views of the activity_user_rating_and_reviews_layout layout, covering
 * the header, the review list with its refresh wrapper, the rating bar with its comment box, and
 * the submit and success panels. Both inflate methods inflate that layout and pass the root to
 * bind, which can also be called directly on a tree inflated elsewhere. bind requires all 28 child
 * views to be present and returns an instance only when they are. On the first gap it throws with
 * that view's resource name. An instance keeps nothing but these references and the root returned
 * by getRoot.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;
import com.sylalix.mobile.utils.NewCircularImageView;

/**
 * Fields are final and filled only by the private constructor, which bind calls after checking
 * every lookup, so no field is null.
 */
public final class ActivityUserRatingAndReviewsLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot as ViewBinding requires; its type forces the layout's top element to
   * be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NewCircularImageView authorImageview;

  @NonNull
  public final CustomFontTextView authorName;

  @NonNull
  public final ImageButton btnBackSearch;

  /**
   * comments is the only text-entry view bound here; its text is read straight from this EditText,
   * and nothing in this class stores it.
   */
  @NonNull
  public final EditText comments;

  /**
   * Bound as a plain View, so callers see only the View API on it unless they cast.
   */
  @NonNull
  public final View dummyView;

  @NonNull
  public final RelativeLayout editRatingAndReviewLayout;

  @NonNull
  public final AppBarLayout homeAppbar;

  @NonNull
  public final RelativeLayout progressBarBottom;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final CustomFontTextView ratingTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout reviewsLayout;

  /**
   * submit is bound as a RelativeLayout, not a Button, so the layout must declare this view as a
   * RelativeLayout or a subclass of it; any other class fails the cast during lookup.
   */
  @NonNull
  public final RelativeLayout submit;

  @NonNull
  public final LinearLayout submitRatingLayout;

  @NonNull
  public final LinearLayout submitSuccessLayout;

  @NonNull
  public final CustomFontTextView submitSuccessText;

  @NonNull
  public final CustomFontTextView submitSuccessTitle;

  @NonNull
  public final CustomFontTextView submitText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * As in the profile binding, this id names a RelativeLayout container, not a material TabLayout.
   */
  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final CustomFontTextView tvKeywordPref;

  @NonNull
  public final CustomFontTextView tvRating;

  @NonNull
  public final CustomFontTextView tvReviews;

  @NonNull
  public final CustomFontTextView tvTopic;

  @NonNull
  public final LinearLayout userDetailsLayout;

  @NonNull
  public final RelativeLayout userHeader;

  @NonNull
  public final AppCompatRatingBar userRatingBar;

  /**
   * Only bind calls this, with arguments in exactly this order; many of them are
   * CustomFontTextView or RelativeLayout, so a swapped pair would compile and silently mix up
   * views.
   */
  private ActivityUserRatingAndReviewsLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NewCircularImageView authorImageview, @NonNull CustomFontTextView authorName,
      @NonNull ImageButton btnBackSearch, @NonNull EditText comments, @NonNull View dummyView,
      @NonNull RelativeLayout editRatingAndReviewLayout, @NonNull AppBarLayout homeAppbar,
      @NonNull RelativeLayout progressBarBottom, @NonNull LinearLayout ratingLayout,
      @NonNull CustomFontTextView ratingTitle, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout reviewsLayout, @NonNull RelativeLayout submit,
      @NonNull LinearLayout submitRatingLayout, @NonNull LinearLayout submitSuccessLayout,
      @NonNull CustomFontTextView submitSuccessText, @NonNull CustomFontTextView submitSuccessTitle,
      @NonNull CustomFontTextView submitText, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RelativeLayout tabLayout, @NonNull RelativeLayout toolbar,
      @NonNull CustomFontTextView tvKeywordPref, @NonNull CustomFontTextView tvRating,
      @NonNull CustomFontTextView tvReviews, @NonNull CustomFontTextView tvTopic,
      @NonNull LinearLayout userDetailsLayout, @NonNull RelativeLayout userHeader,
      @NonNull AppCompatRatingBar userRatingBar) {
    this.rootView = rootView;
    this.authorImageview = authorImageview;
    this.authorName = authorName;
    this.btnBackSearch = btnBackSearch;
    this.comments = comments;
    this.dummyView = dummyView;
    this.editRatingAndReviewLayout = editRatingAndReviewLayout;
    this.homeAppbar = homeAppbar;
    this.progressBarBottom = progressBarBottom;
    this.ratingLayout = ratingLayout;
    this.ratingTitle = ratingTitle;
    this.recyclerView = recyclerView;
    this.reviewsLayout = reviewsLayout;
    this.submit = submit;
    this.submitRatingLayout = submitRatingLayout;
    this.submitSuccessLayout = submitSuccessLayout;
    this.submitSuccessText = submitSuccessText;
    this.submitSuccessTitle = submitSuccessTitle;
    this.submitText = submitText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvKeywordPref = tvKeywordPref;
    this.tvRating = tvRating;
    this.tvReviews = tvReviews;
    this.tvTopic = tvTopic;
    this.userDetailsLayout = userDetailsLayout;
    this.userHeader = userHeader;
    this.userRatingBar = userRatingBar;
  }

  /**
   * Returns the same object bind received, so the fields stay children of wherever this root is
   * placed.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes yield no layout params, and nothing is attached;
   * the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityUserRatingAndReviewsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRatingAndReviewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build matching layout params for the root; the
    // attach flag stays false so attaching happens separately, once.
    View root = inflater.inflate(R.layout.activity_user_rating_and_reviews_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout lacking any required view fails the same
    // way a direct bind would.
    return bind(root);
  }

  /**
   * rootView should be the top of this layout. The CoordinatorLayout cast is checked only after
   * every lookup succeeds, so a wrong root type surfaces as ClassCastException, not as the
   * missing-view error.
   */
  @NonNull
  public static ActivityUserRatingAndReviewsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and its id is reported.
    int id;
    // id sits outside the labeled block because the view locals go out of scope at a break; only
    // id survives to name the failing view. Keep each assignment ahead of its lookup.
    missingId: {
      id = R.id.author_imageview;
      // findViewById checks rootView and its whole subtree. A view of the wrong class fails with
      // ClassCastException at this assignment rather than taking the missing-view path.
      NewCircularImageView authorImageview = rootView.findViewById(id);
      if (authorImageview == null) {
        break missingId;
      }

      id = R.id.author_name;
      CustomFontTextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.btnBackSearch;
      ImageButton btnBackSearch = rootView.findViewById(id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.comments;
      EditText comments = rootView.findViewById(id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = rootView.findViewById(id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.edit_rating_and_review_layout;
      RelativeLayout editRatingAndReviewLayout = rootView.findViewById(id);
      if (editRatingAndReviewLayout == null) {
        break missingId;
      }

      id = R.id.home_appbar;
      AppBarLayout homeAppbar = rootView.findViewById(id);
      if (homeAppbar == null) {
        break missingId;
      }

      id = R.id.progressBarBottom;
      RelativeLayout progressBarBottom = rootView.findViewById(id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_title;
      CustomFontTextView ratingTitle = rootView.findViewById(id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviews_layout;
      LinearLayout reviewsLayout = rootView.findViewById(id);
      if (reviewsLayout == null) {
        break missingId;
      }

      // Example: if the layout has every view up to reviews_layout but no submit, id is
      // R.id.submit at the break, the rest are skipped, and the exception names submit.
      id = R.id.submit;
      RelativeLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_rating_layout;
      LinearLayout submitRatingLayout = rootView.findViewById(id);
      if (submitRatingLayout == null) {
        break missingId;
      }

      id = R.id.submit_success_layout;
      LinearLayout submitSuccessLayout = rootView.findViewById(id);
      if (submitSuccessLayout == null) {
        break missingId;
      }

      id = R.id.submit_success_text;
      CustomFontTextView submitSuccessText = rootView.findViewById(id);
      if (submitSuccessText == null) {
        break missingId;
      }

      id = R.id.submit_success_title;
      CustomFontTextView submitSuccessTitle = rootView.findViewById(id);
      if (submitSuccessTitle == null) {
        break missingId;
      }

      id = R.id.submit_text;
      CustomFontTextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // R.id constants are app-wide, so this is the same tabLayout constant the profile binding
      // uses; the lookup still searches only this root, so each binding finds its own view.
      id = R.id.tabLayout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvKeywordPref;
      CustomFontTextView tvKeywordPref = rootView.findViewById(id);
      if (tvKeywordPref == null) {
        break missingId;
      }

      id = R.id.tvRating;
      CustomFontTextView tvRating = rootView.findViewById(id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvReviews;
      CustomFontTextView tvReviews = rootView.findViewById(id);
      if (tvReviews == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      CustomFontTextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Another id shared with the profile binding; it resolves within this tree only.
      id = R.id.user_details_layout;
      LinearLayout userDetailsLayout = rootView.findViewById(id);
      if (userDetailsLayout == null) {
        break missingId;
      }

      id = R.id.user_header;
      RelativeLayout userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_rating_bar;
      AppCompatRatingBar userRatingBar = rootView.findViewById(id);
      if (userRatingBar == null) {
        break missingId;
      }

      // Runs only after all 28 lookups returned a view, so every constructor argument is non-null.
      return new ActivityUserRatingAndReviewsLayoutBinding((CoordinatorLayout) rootView,
          authorImageview, authorName, btnBackSearch, comments, dummyView, editRatingAndReviewLayout,
          homeAppbar, progressBarBottom, ratingLayout, ratingTitle, recyclerView, reviewsLayout,
          submit, submitRatingLayout, submitSuccessLayout, submitSuccessText, submitSuccessTitle,
          submitText, swipeRefreshLayout, tabLayout, toolbar, tvKeywordPref, tvRating, tvReviews,
          tvTopic, userDetailsLayout, userHeader, userRatingBar);
    }
    // Converts the integer id to its full resource name, giving package, type and entry, for the
    // message; an id with no such resource makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, so a caller relying on bind's @NonNull result never
    // gets a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
