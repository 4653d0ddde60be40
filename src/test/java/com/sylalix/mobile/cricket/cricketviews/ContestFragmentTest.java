package com.sylalix.mobile.cricket.cricketviews;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.UiWait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ContestFragmentTest {

    @Test
    public void theMatchsContestsAreListed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // the fragment reads the match from its screen's intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class).putExtra("matchid", "4101");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class, intent).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ContestFragment()).commitNow();
        View root = activity.getWindow().getDecorView();
        assertTrue(UiWait.waitUntil(() -> UiWait.shows(root, "ODI Series contests")));
        assertTrue(UiWait.shows(root, "Predict and win"));
    }
}
