/*
 * Assigns RatingViewHolder's rating bar, own-rating text and overall-rating text from the item
 * view, after the base class binding runs. unbind clears these three fields and the target before
 * calling the base unbind. The target is set to null there, so a second unbind throws.
 */
package com.sylalix.mobile.home.views.interleave.viewholders;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.sylalix.mobile.R;

public class RatingViewHolder_ViewBinding extends BasicCardViewHolder_ViewBinding {
  private RatingViewHolder target;

  @UiThread
  public RatingViewHolder_ViewBinding(RatingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or names a view of another type, so
    // the layout must contain all three views.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.myRatingTextView = Utils.findRequiredViewAsType(source, R.id.my_rating, "field 'myRatingTextView'", TextView.class);
    target.overAllRating = Utils.findRequiredViewAsType(source, R.id.overall_rating, "field 'overAllRating'", TextView.class);
  }

  @Override
  public void unbind() {
    RatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.myRatingTextView = null;
    target.overAllRating = null;

    super.unbind();
  }
}
