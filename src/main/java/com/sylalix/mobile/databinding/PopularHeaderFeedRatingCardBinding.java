/*
 * Binds the popular_header_feed_rating_card layout, a RelativeLayout root with three text views
 * and a RatingBar, and exposes them as typed public fields. Both inflate overloads inflate the
 * layout resource and pass the result to bind, which is the only caller of the private
 * constructor. bind checks the four IDs in a fixed order. It either returns a binding whose fields
 * are all non-null or throws, naming the first absent ID.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

public final class PopularHeaderFeedRatingCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView myRating;

  @NonNull
  public final CustomFontTextView overallRating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CustomFontTextView title;

  private PopularHeaderFeedRatingCardBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView myRating, @NonNull CustomFontTextView overallRating,
      @NonNull RatingBar ratingBar, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.myRating = myRating;
    this.overallRating = overallRating;
    this.ratingBar = ratingBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularHeaderFeedRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent. The root comes back with no layout params
    // from a parent, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularHeaderFeedRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by addView after
    // inflation, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popular_header_feed_rating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularHeaderFeedRatingCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rating_bar cannot be found, id still holds R.id.rating_bar when the block is left.
    // getResourceName then turns it into the full resource name used in the exception message.
    missingId: {
      id = R.id.my_rating;
      CustomFontTextView myRating = rootView.findViewById(id);
      if (myRating == null) {
        break missingId;
      }

      id = R.id.overall_rating;
      CustomFontTextView overallRating = rootView.findViewById(id);
      if (overallRating == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after my_rating, overall_rating, rating_bar and title are all found.
      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new PopularHeaderFeedRatingCardBinding((RelativeLayout) rootView, myRating,
          overallRating, ratingBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
