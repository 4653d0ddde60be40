package com.sylalix.mobile.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.community.model.Who;
import com.sylalix.mobile.headlines.HeadlinesActivity;
import com.sylalix.mobile.home.navigation.Navigator;
import com.sylalix.mobile.home.views.main.viewholders.other.CardType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Test
    public void aFeedPostOpensInTheDetailScreenWithItsPublisher() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPost post = new CommunityPost();
        post.setPostId("9001");
        post.setTitle("Water supply restored in Secunderabad");
        post.setPublishedDate("2026-12-14T10:00:00+05:30");
        Who who = new Who();
        who.setName("Ravi Kumar");
        post.setWho(who);

        new Navigator(feed, post, 0, "community", "home", CardType.SEE_ALL, false, 0, null, null, "card", "community").navigate();

        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        assertTrue(UiWait.waitUntil(() -> UiWait.texts(detail.getWindow().getDecorView()).contains("Ravi Kumar")));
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

        new Navigator(feed, post, 0, "community", "home", CardType.BASIC, false, 0L, null, "list", true, null, "community")
                .setItemView(true).navigate();

        Intent next = shadowOf(feed).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        assertTrue(UiWait.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://www.feedhub.example/post/9001"));
    }

    @Test
    public void aPostAwaitingReviewIsNotOpenedToBeShared() throws Exception {
        AppProcess.startProviders();
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityPost post = new CommunityPost();
        post.setPostId("9001");
        post.setStatus(2);

        new Navigator(feed, post, 0, "community", "home", CardType.SEE_ALL, false, 0, null, null, true, "share", "community").navigate();

        assertNull(shadowOf(feed).getNextStartedActivity());
        assertEquals(feed.getString(R.string.cant_share_post), ShadowToast.getTextOfLatestToast());
    }

    /** A headline's row opens the post it names, and the post's page carries the headline's text. */
    @Test
    public void aHeadlineOpensItsPostWithItsText() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        HeadlinesActivity headlines = Robolectric.buildActivity(HeadlinesActivity.class).setup().get();
        String headline = "Metro timings extended till midnight";
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(headlines.mRecyclerView, headline)));
        // the row's card takes the click
        View row = AppProcess.findText(headlines.mRecyclerView, headline);
        while (row.getParent() != headlines.mRecyclerView) row = (View) row.getParent();
        row.findViewById(R.id.card).performClick();

        Intent next = shadowOf(headlines).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
        assertTrue(UiWait.waitUntil(() -> pageShows(detail.getWindow().getDecorView(), headline)));
    }

    private static boolean pageShows(View view, String text) {
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            return shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.contains(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (pageShows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
