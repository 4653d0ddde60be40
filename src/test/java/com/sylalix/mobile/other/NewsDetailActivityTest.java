/*
 * Checks how a community post reaches the detail screen, under Robolectric. A bare host activity
 * runs a Navigator for the post. The test reads the intent the host recorded as started and builds
 * the detail screen from it. It then polls the view tree, or the intents the screen starts, until
 * the expected result appears. Posts are built in memory and the app's providers are started
 * first, and the three tests that open the detail screen also call BackendServer.shared()
 * beforehand. One test fills the shared ViewPagerDataSet singleton and clears it in a finally
 * block, so the held feed cannot carry over into later tests.
 */
package com.sylalix.mobile.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.cache.ViewPagerDataSet;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void aFeedPostOpensInTheDetailScreenWithItsPublisher() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // A bare Activity is enough as the launching context, since only the intent it records as
        // started is inspected.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPost post = new CommunityPost();
        post.setPostId("9001");
        post.setTitle("Water supply restored in Secunderabad");
        post.setPublishedDate("2026-12-14T10:00:00+05:30");
        Who who = new Who();
        who.setName("Ravi Kumar");
        post.setWho(who);

        // Navigating only records the started intent on the host's shadow; the detail screen does
        // not exist until it is built from that intent below.
        new Navigator(feed, post, 0, "community", "home", CardType.SEE_ALL, false, 0, null, null, "card", "community").navigate();

        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        // The publisher's name turning up in the rendered text shows that the Who set on the post
        // travelled with the intent into the detail screen.
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(detail.getWindow().getDecorView()).contains("Ravi Kumar")));
    }

    /** Opened with no feed position (as from a vibe's info card) while a feed is held for paging, the post itself shows. */
    @Test
    public void aPostOpenedWithoutAFeedPositionShowsItselfNotTheHeldFeed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        CommunityPost held = new CommunityPost();
        held.setPostId("9002");
        held.setTitle("Flyover work begins in Kukatpally");
        Who heldWho = new Who();
        heldWho.setName("Suresh Reddy");
        held.setWho(heldWho);
        // The singleton is given a different post with a different publisher, so a detail screen
        // that fell back to the held feed would show the wrong name and fail the wait below.
        ViewPagerDataSet.getInstance().setPosts(new ArrayList<>(List.of(held)));
        try {
            CommunityPost post = new CommunityPost();
            post.setPostId("9001");
            post.setTitle("Water supply restored in Secunderabad");
            Who who = new Who();
            who.setName("Ravi Kumar");
            post.setWho(who);
            // Only the source page and the post itself are put, with no feed position extra, which
            // is the case where the screen must show the passed post.
            Intent open = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                    .putExtra("source.page", "vibe_info").putExtra("post.object", post);

            Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
            assertTrue(UiWait.waitUntil(() -> UiWait.texts(detail.getWindow().getDecorView()).contains("Ravi Kumar")));
        } finally {
            // The singleton outlives the test, so it is reset even when an assertion above fails.
            ViewPagerDataSet.getInstance().setPosts(null);
        }
    }

    @Test
    public void aCardsShareIconOpensThePostAndSharesIt() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPost post = new CommunityPost();
        post.setPostId("9001");
        post.setTitle("New metro feeder buses start in Secunderabad");
        post.setDescription("Feeder buses now run every ten minutes.");

        // This overload, with setItemView(true), must open the detail screen, and the detail
        // screen then shares the post; the post has no Who, since the share link is built from its
        // id.
        new Navigator(feed, post, 0, "community", "home", CardType.BASIC, false, 0L, null, "list", true, null, "community")
                .setItemView(true).navigate();

        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        // The chooser is started by the detail screen after it has loaded, so the test waits until
        // its shadow records a started intent before taking it.
        assertTrue(UiWait.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must begin with the post's public link ending in its id 9001; anything
        // may follow the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://www.feedhub.example/post/9001"));
    }

    @Test
    public void aPostAwaitingReviewIsNotOpenedToBeShared() throws Exception {
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPost post = new CommunityPost();
        post.setPostId("9001");
        // With status 2 and the "share" source, the navigation must start nothing and tell the
        // user through a toast instead.
        post.setStatus(2);

        new Navigator(feed, post, 0, "community", "home", CardType.SEE_ALL, false, 0, null, null, true, "share", "community").navigate();

        // getNextStartedActivity returns null when no intent was recorded, which proves nothing
        // was launched.
        assertNull(shadowOf(feed).getNextStartedActivity());
        assertEquals(feed.getString(R.string.cant_share_post), ShadowToast.getTextOfLatestToast());
    }
}
