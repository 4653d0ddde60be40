package com.sylalix.mobile.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void aKeywordSearchListsTheMatchingPostsOnly() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.etSearch)).setText("kabaddi");
        search.findViewById(R.id.btnSearch).performClick();

        assertTrue(UiWait.waitUntil(() -> UiWait.texts(search.findViewById(R.id.lvSearch)).stream()
                .anyMatch(t -> t.contains("Kukatpally school wins district kabaddi final"))));
        assertFalse(UiWait.texts(search.findViewById(R.id.lvSearch)).stream().anyMatch(t -> t.contains("metro feeder")));
    }
}
