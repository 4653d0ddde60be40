/*
 * Binds the review activity's view fields to views found by id in the given root view and wires
 * the submit view's click to onSubmitBtnClicked. The parent binding runs first and handles the
 * inherited views. unbind undoes this for one target: it clears every field, removes the click
 * listener, and then calls the parent unbind. A second unbind call throws.
 */
package com.sylalix.mobile.home.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylalix.mobile.R;
import com.sylalix.mobile.other.SimpleRecyclerViewActivity_ViewBinding;
import com.sylalix.mobile.utils.NewCircularImageView;

public class UserRatingAndReviewsActivity_ViewBinding extends SimpleRecyclerViewActivity_ViewBinding {
  /**
   * The bound activity, kept so unbind can clear its fields; null once unbound.
   */
  private UserRatingAndReviewsActivity target;

  /**
   * The submit view is kept so unbind can remove its click listener.
   */
  private View submitButtonView;

  @UiThread
  public UserRatingAndReviewsActivity_ViewBinding(UserRatingAndReviewsActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRatingAndReviewsActivity_ViewBinding(final UserRatingAndReviewsActivity target,
      View source) {
    // The parent binding runs first so the inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    View view;
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.author_imageview, "field 'userImageView'", NewCircularImageView.class);
    target.userNameView = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'userNameView'", TextView.class);
    target.ratingLayoutView = Utils.findRequiredViewAsType(source, R.id.rating_layout, "field 'ratingLayoutView'", LinearLayout.class);
    target.ratingCountView = Utils.findRequiredViewAsType(source, R.id.tvRating, "field 'ratingCountView'", TextView.class);
    target.reviewsLayoutView = Utils.findRequiredViewAsType(source, R.id.reviews_layout, "field 'reviewsLayoutView'", LinearLayout.class);
    target.reviewsCountView = Utils.findRequiredViewAsType(source, R.id.tvReviews, "field 'reviewsCountView'", TextView.class);
    target.submitRatingLayoutView = Utils.findRequiredViewAsType(source, R.id.submit_rating_layout, "field 'submitRatingLayoutView'", LinearLayout.class);
    target.ratingTitleView = Utils.findRequiredViewAsType(source, R.id.rating_title, "field 'ratingTitleView'", TextView.class);
    target.userRatingBarView = Utils.findRequiredViewAsType(source, R.id.user_rating_bar, "field 'userRatingBarView'", AppCompatRatingBar.class);
    target.reviewsEditTextView = Utils.findRequiredViewAsType(source, R.id.comments, "field 'reviewsEditTextView'", EditText.class);
    // Each lookup fails with an error naming the field when the id is missing or the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitLayoutView' and method 'onSubmitBtnClicked'");
    target.submitLayoutView = Utils.castView(view, R.id.submit, "field 'submitLayoutView'", RelativeLayout.class);
    submitButtonView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap calls onSubmitBtnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitBtnClicked();
      }
    });
    target.submitTextView = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'submitTextView'", TextView.class);
    target.recyclerViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'recyclerViewTitle'", TextView.class);
    target.submitSuccessLayoutView = Utils.findRequiredViewAsType(source, R.id.submit_success_layout, "field 'submitSuccessLayoutView'", LinearLayout.class);
    target.submitSuccessTitleView = Utils.findRequiredViewAsType(source, R.id.submit_success_title, "field 'submitSuccessTitleView'", TextView.class);
    target.submitSuccessTextView = Utils.findRequiredViewAsType(source, R.id.submit_success_text, "field 'submitSuccessTextView'", TextView.class);
    target.editRatingAndReviewLayoutView = Utils.findRequiredViewAsType(source, R.id.edit_rating_and_review_layout, "field 'editRatingAndReviewLayoutView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserRatingAndReviewsActivity target = this.target;
    // Binding state is one-shot: a second unbind finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImageView = null;
    target.userNameView = null;
    target.ratingLayoutView = null;
    target.ratingCountView = null;
    target.reviewsLayoutView = null;
    target.reviewsCountView = null;
    target.submitRatingLayoutView = null;
    target.ratingTitleView = null;
    target.userRatingBarView = null;
    target.reviewsEditTextView = null;
    target.submitLayoutView = null;
    target.submitTextView = null;
    target.recyclerViewTitle = null;
    target.submitSuccessLayoutView = null;
    target.submitSuccessTitleView = null;
    target.submitSuccessTextView = null;
    target.editRatingAndReviewLayoutView = null;

    // Removing the listener lets the view stop holding a reference to the activity.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    // The parent unbind runs last and clears the inherited views.
    super.unbind();
  }
}
