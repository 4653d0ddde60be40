package com.sylalix.mobile.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.R;
import com.sylalix.mobile.UiWait;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.offline.OfflineVideoPreference;
import com.sylalix.mobile.offline.VideoCacheManager;
import com.sylalix.mobile.offline.worker.VideoDownloadJobManager;
import com.sylalix.mobile.offline.worker.VideoDownloadReqSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * The offline fallback: with no network the home feed shows the videos kept for offline and says so in its
 * network bar; when the network is back, the bar says so and the live feed is fetched and offered.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineFeedTest {

    @Test
    public void offlineThenOnlineReloadsTheFeed() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        // A video kept for offline viewing, as the offline download leaves it.
        new OfflineVideoPreference().putOfflineVideosConfig("{\"enabled\":true,\"surfacingMode\":\"score\"}");
        new VideoCacheManager().addItemToOfflineVideosList(new Gson().fromJson("{\"postId\":\"9101\",\"newsTypeId\":\"97\","
                + "\"postTypeId\":\"3\",\"cardType\":\"VIDEO\",\"cardSubType\":\"MP4\",\"offlineFeed\":true,\"title\":\"Street food walk in Secunderabad\"}",
                CommunityPost.class));

        network(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Android hands a receiver the last (sticky) connectivity broadcast when it registers; Robolectric doesn't.
        network(false);
        TextView status = home.findViewById(R.id.text_network_status);
        assertTrue(AppProcess.await(() -> home.findViewById(R.id.rl_network_status).isShown()));
        assertEquals(home.getString(R.string.no_network_text_organic), status.getText().toString());

        // The bar says so; the fetched feed may replace its words within the same pass of the main thread.
        List<String> said = new ArrayList<>();
        status.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { said.add(s.toString()); }
        });
        network(true);
        assertTrue(said.contains(home.getString(R.string.network_back_online_text)));
        TextView watchNow = home.findViewById(R.id.text_watch_now);
        AppProcess.await(() -> watchNow.isShown() && home.getString(R.string.watch_now).contentEquals(watchNow.getText()));
        home.findViewById(R.id.rl_watch_now).performClick();
        View feed = home.findViewById(R.id.recyclerView);
        assertTrue(UiWait.waitUntil(() -> UiWait.listShows(feed, "New metro feeder buses start in Secunderabad")));
    }

    /** With no offline config stored, the download job scheduled when the app is minimised comes back a day later. */
    @Test
    public void offlineVideoDownloadRepeatsDaily() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        new VideoDownloadJobManager().scheduleJob(0L, VideoDownloadReqSource.MINIMIZE);
        AppProcess.await(() -> !scheduler.getAllPendingJobs().isEmpty());
        AppProcess.runScheduledJobs();
        JobInfo next = AppProcess.await(() -> scheduler.getAllPendingJobs().stream()
                .filter(job -> job.getMinLatencyMillis() > 0).findFirst().orElse(null));
        assertEquals(TimeUnit.DAYS.toMillis(1), next.getMinLatencyMillis(), TimeUnit.MINUTES.toMillis(1));
    }

    /** The network goes down or comes back: the system's connectivity state and its (sticky) broadcast. */
    private static void network(boolean connected) {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
