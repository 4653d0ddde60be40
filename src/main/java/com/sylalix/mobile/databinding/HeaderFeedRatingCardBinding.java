/*
 * Holds direct references to the views of an inflated header_feed_rating_card layout, whose root
 * is a LinearLayout: two rating texts, a rating bar and a title. Both inflate overloads funnel
 * into bind. bind looks up each child by ID and passes the results to the private constructor. It
 * can also wrap a view tree that was inflated elsewhere. Any required child that is absent makes
 * bind throw instead of returning a partly filled binding.
 */
package com.sylalix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylalix.mobile.R;
import com.sylalix.mobile.utils.CustomFontTextView;

// ViewBinding for {@code header_feed_rating_card.xml}
public final class HeaderFeedRatingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView myRating;

  @NonNull
  public final CustomFontTextView overallRating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CustomFontTextView title;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private HeaderFeedRatingCardBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderFeedRatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderFeedRatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params. Attaching
    // is done by addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.header_feed_rating_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderFeedRatingCardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the single error path. id still holds the ID that failed: if
    // rating_bar is absent, id is R.id.rating_bar when the break runs.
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new HeaderFeedRatingCardBinding((LinearLayout) rootView, myRating, overallRating,
          ratingBar, title);
    }
    // Only the first missing ID in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
