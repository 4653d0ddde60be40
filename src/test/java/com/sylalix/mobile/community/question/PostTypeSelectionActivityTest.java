/*
 * Drives a question post from start to finish. It opens the post-type list, taps the question row,
 * and builds the composer from the intent that tap started. It then publishes a title and follows
 * the next started intent to the confirmation screen. Each screen is built by hand from the intent
 * read off the previous activity's Robolectric shadow, not launched by the system. Finally the
 * post id carried by the confirmation intent is used to fetch the stored post over HTTP and
 * confirm the title was kept.
 */
package com.sylalix.mobile.community.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.analytics.AppMetrics;
import com.sylalix.mobile.community.model.CommunityPost;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PostTypeSelectionActivityTest {

    @Test
    public void aQuestionWrittenInTheComposerIsPublished() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        AppMetrics.getInstance().incrementTermsConditionsCount();
        Activity types = Robolectric.buildActivity(PostTypeSelectionActivity.class).setup().get();
        RecyclerView list = types.findViewById(R.id.recycler_view);
        list.scrollToPosition(4); // the rows: video, news, job, event, question, issue, poll
        // Position 4 has no view holder until the scroll has been laid out, so
        // findViewHolderForAdapterPosition returns null until then. Polling here keeps the click
        // below from throwing a NullPointerException.
        UiWait.waitUntil(() -> list.findViewHolderForAdapterPosition(4) != null);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();

        // getNextStartedActivity removes the intent from the shadow's queue, so the tap's intent
        // can be taken only once.
        Intent compose = shadowOf(types).getNextStartedActivity();
        assertEquals(PostComposingActivity.class.getName(), compose.getComponent().getClassName());
        assertEquals("question", compose.getStringExtra("post.type"));
        // The composer is built from the captured intent so it receives the post.type extra
        // checked just above.
        Activity composer = Robolectric.buildActivity(PostComposingActivity.class, compose).setup().get();
        ((EditText) composer.findViewById(R.id.title)).setText("Which bus goes to the new hospital?");
        composer.findViewById(R.id.publish).performClick();

        // Publishing finishes asynchronously. peekNextStartedActivity checks the queue without
        // consuming it, so the intent stays there for the getNextStartedActivity call that
        // follows.
        assertTrue(UiWait.waitUntil(() -> shadowOf(composer).peekNextStartedActivity() != null));
        Intent published = shadowOf(composer).getNextStartedActivity();
        assertEquals(QuestionPublishedActivity.class.getName(), published.getComponent().getClassName());
        CommunityPost post = published.getParcelableExtra("post.object");
        assertNotNull(post.getPostId());
        assertEquals("Which bus goes to the new hospital?", post.getTitle());
        // Fetching the post by the id the server assigned checks what the backend kept, not only
        // what the app passed between screens.
        try (Scanner kept = new Scanner(new URL("https://api.vocalpost.example/pvrest-2/restapi/v3/vposts/" + post.getPostId()).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response body as a single token.
            assertTrue(kept.useDelimiter("\\A").next().contains("Which bus goes to the new hospital?"));
        }
    }
}
