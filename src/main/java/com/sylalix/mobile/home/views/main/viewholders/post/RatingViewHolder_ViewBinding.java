/*
 * Binds the rating bar, the user's rating text and the overall rating text of a RatingViewHolder
 * on top of the parent card binding, and releases them in unbind. Each lookup is required, so a
 * missing id or a wrong view type throws as soon as the holder is bound.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class RatingViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private RatingViewHolder target;

  @UiThread
  public RatingViewHolder_ViewBinding(RatingViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.myRatingTextView = Utils.findRequiredViewAsType(source, R.id.my_rating, "field 'myRatingTextView'", TextView.class);
    target.overAllRating = Utils.findRequiredViewAsType(source, R.id.overall_rating, "field 'overAllRating'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw. super.unbind() runs last and
    // releases the inherited card fields.
    this.target = null;

    target.ratingBar = null;
    target.myRatingTextView = null;
    target.overAllRating = null;

    super.unbind();
  }
}
