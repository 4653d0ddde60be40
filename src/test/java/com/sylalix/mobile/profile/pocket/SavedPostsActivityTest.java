/*
 * Checks that the saved-posts screen lists what DetailedDBProvider holds locally. Posts are
 * written and removed through the provider, the way the card menu does it. The screen is then
 * built and its rendered text is searched. Providers are started before every test by the @Before
 * method.
 */
package com.sylalix.mobile.profile.pocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.appdb.DetailedDBProvider;
import com.sylalix.mobile.community.model.CommunityPost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedPostsActivityTest {

    @Before
    public void startProcess() throws Exception {
        AppProcess.startProviders();
    }

    /**
     * Builds a post whose description is derived from its title, so "Bridge repairs finished" gets
     * "Bridge repairs finished in detail".
     */
    private static CommunityPost post(String id, String title) {
        CommunityPost post = new CommunityPost();
        post.setPostId(id);
        post.setTitle(title);
        post.setDescription(title + " in detail");
        post.setNewsTypeId("95");
        post.setPostTypeId("1");
        return post;
    }

    @Test
    public void savedPostsAreListedOfflineAndUnsavedOnesAreNot() {
        DetailedDBProvider db = new DetailedDBProvider();
        // as the card menu's "save" does
        db.storePocketsData("701", post("701", "Bridge repairs finished"));
        db.storePocketsData("702", post("702", "Market closed on Sunday"));
        // Storing and then deleting 702 is the unsave path, so only 701 may remain.
        db.deletePocketsData("702");

        SavedPostsActivity activity = Robolectric.buildActivity(SavedPostsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait's result is not asserted; if the list never fills, the text checks below fail
        // instead.
        UiWait.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        // All rendered texts are the failure message when the saved title is missing.
        assertTrue(UiWait.texts(root).toString(), UiWait.texts(root).stream().anyMatch(t -> t.contains("Bridge repairs finished")));
        assertTrue(UiWait.texts(root).stream().noneMatch(t -> t.contains("Market closed")));
        assertEquals(1, db.getSavedPosts().size());
    }
}
