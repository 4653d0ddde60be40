/*
 * Gives typed access to the three required children of the community_questions_item_type_rating
 * layout, whose root is a LinearLayout: two text views and a RatingBar. inflate builds the tree
 * and calls bind, which looks each child up by id and stores them through the private constructor.
 * A missing child stops binding with an exception naming its id.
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

public final class CommunityQuestionsItemTypeRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontTextView myRating;

    @NonNull
    public final CustomFontTextView overallRating;

    @NonNull
    public final RatingBar ratingBar;

    private CommunityQuestionsItemTypeRatingBinding(@NonNull LinearLayout rootView,
            @NonNull CustomFontTextView myRating, @NonNull CustomFontTextView overallRating,
            @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.myRating = myRating;
        this.overallRating = overallRating;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityQuestionsItemTypeRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityQuestionsItemTypeRatingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; if attachToParent is true the root is then added by
        // addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.community_questions_item_type_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityQuestionsItemTypeRatingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in order my_rating, overall_rating, rating_bar; the first null breaks out
        // with id left at that entry, so a tree lacking both my_rating and rating_bar reports only
        // my_rating.
        missingId: {
            id = R.id.my_rating;
            CustomFontTextView myRating = rootView.findViewById(R.id.my_rating);
            if (myRating == null) {
                break missingId;
            }

            id = R.id.overall_rating;
            CustomFontTextView overallRating = rootView.findViewById(R.id.overall_rating);
            if (overallRating == null) {
                break missingId;
            }

            id = R.id.rating_bar;
            RatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
            if (ratingBar == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a LinearLayout throws
            // ClassCastException, but only after all three lookups have succeeded.
            return new CommunityQuestionsItemTypeRatingBinding((LinearLayout) rootView, myRating, overallRating,
                    ratingBar);
        }
        // getResourceName turns the failed integer id into its package:type/entry name, so the
        // message names the missing view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
