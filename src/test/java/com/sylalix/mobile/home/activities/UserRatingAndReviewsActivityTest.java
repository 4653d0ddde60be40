/*
 * Two Robolectric tests post to a member's review page and read the result back. The first submits
 * a comment and checks that the success panel replaces the box. The second sets a rating once the
 * member's stats are loaded, then polls the private memberStats field until the user's own rating
 * is filled. Each test then opens the page again with the same intent, expecting the review count
 * "1" or the overall rating "4.0". The two tests use different member ids.
 */
package com.sylalix.mobile.home.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.model.MemberStats;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class UserRatingAndReviewsActivityTest {

    @Test
    public void aReviewOfAMemberIsTakenAndShown() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRatingAndReviewsActivity.class)
                .putExtra("member.id", "5001").putExtra("name", "Ravi Kumar");
        Activity reviews = Robolectric.buildActivity(UserRatingAndReviewsActivity.class, intent).setup().visible().get();
        // The success panel must be hidden before anything is submitted.
        assertFalse("no thanks before a review", reviews.findViewById(R.id.submit_success_layout).isShown());
        ((EditText) reviews.findViewById(R.id.comments)).setText("Reports what happens in our street");
        reviews.findViewById(R.id.submit).performClick();
        // taken: the box gives way to the success panel
        assertTrue(AppProcess.await(() -> !reviews.findViewById(R.id.comments).isShown()));
        assertTrue(UiWait.shows(reviews.findViewById(R.id.submit_success_layout), "Thanks for your review"));
        // and counted among the member's reviews when the page opens again
        Activity again = Robolectric.buildActivity(UserRatingAndReviewsActivity.class, intent).setup().visible().get();
        TextView count = again.findViewById(R.id.tvReviews);
        // A fresh activity loads the member's counts again, so "1" reflects the posted review.
        assertTrue(String.valueOf(count.getText()), AppProcess.await(() -> "1".contentEquals(count.getText())));
    }

    @Test
    public void aRatingOfAMemberIsTakenAndCounted() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserRatingAndReviewsActivity.class)
                .putExtra("member.id", "5003").putExtra("name", "Suresh Gowda");
        Activity rate = Robolectric.buildActivity(UserRatingAndReviewsActivity.class, intent).setup().visible().get();
        RatingBar bar = rate.findViewById(R.id.user_rating_bar);
        // the bar takes ratings once the member's stats are in
        AppProcess.await(() -> bar.getOnRatingBarChangeListener() != null);
        // setRating calls the change listener, which sends the rating.
        bar.setRating(4f);
        // taken: the answer's rating is kept as the user's own
        Field stats = UserRatingAndReviewsActivity.class.getDeclaredField("memberStats");
        // memberStats is private, so reflection is needed to read it.
        stats.setAccessible(true);
        // Polls the stats until the user's own rating is set, which shows the answer was stored.
        assertTrue(AppProcess.await(() -> ((MemberStats) readField(stats, rate)).getYou().getRating() != null));

        // counted: the member's page shows it as the member's rating
        Activity again = Robolectric.buildActivity(UserRatingAndReviewsActivity.class, intent).setup().visible().get();
        TextView overall = again.findViewById(R.id.tvRating);
        // The rating of 4 is expected to be shown as "4.0".
        assertTrue(String.valueOf(overall.getText()), AppProcess.await(() -> "4.0".contentEquals(overall.getText())));
    }

    /**
     * Turns IllegalAccessException into an AssertionError so the read can be used inside a polling
     * lambda.
     */
    private static Object readField(Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
