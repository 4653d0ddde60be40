package com.sylalix.mobile.home.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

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
        assertFalse("no thanks before a review", reviews.findViewById(R.id.submit_success_layout).isShown());
        ((EditText) reviews.findViewById(R.id.comments)).setText("Reports what happens in our street");
        reviews.findViewById(R.id.submit).performClick();
        // taken: the box gives way to the success panel
        assertTrue(AppProcess.await(() -> !reviews.findViewById(R.id.comments).isShown()));
        assertTrue(UiWait.shows(reviews.findViewById(R.id.submit_success_layout), "Thanks for your review"));
    }
}
