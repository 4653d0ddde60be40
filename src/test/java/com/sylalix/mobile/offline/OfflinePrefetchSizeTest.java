package com.sylalix.mobile.offline;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.sylalix.mobile.AppProcess;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.offline.model.MediaItem;
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig;
import com.sylalix.mobile.offline.worker.VideoDownloadWorkDelegate;
import com.sylalix.mobile.offline.worker.VideoDownloadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import backend.BackendServer;

/**
 * How much of each offline video the download keeps (its prefetch size). Apart from OfflineFeedTest, whose daily
 * download case must be the first in its process: run after another case there, the app ends the test process.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePrefetchSizeTest {

    /** The job keeps as much of a video as the download config's seconds of it: 25 s of a 30 s video outweigh 10% of it. */
    @Test
    public void jobPrefetchesTheConfigsSecondsOfVideo() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        List<MediaItem> items = new VideoDownloadWorker(RuntimeEnvironment.getApplication(), params)
                .prepareMediaList(prefetchConfig(), prefetchPosts());
        assertEquals(25 * (clipSize() / 30), items.get(0).getPrefetchSizeInBytes());
    }

    /** The job's delegate keeps as much of a video as the download config's seconds of it: 25 s of a 30 s video outweigh 10% of it. */
    @Test
    public void delegatePrefetchesTheConfigsSecondsOfVideo() throws Exception {
        BackendServer.shared();
        AppProcess.startProviders();
        List<MediaItem> items = new VideoDownloadWorkDelegate().prepareMediaList(prefetchConfig(), prefetchPosts());
        assertEquals(25 * (clipSize() / 30), items.get(0).getPrefetchSizeInBytes());
    }

    /** A download config asking for 25 seconds or 10% of each video, whichever is more. */
    private static OfflineVideosPrefetchConfig prefetchConfig() {
        return new Gson().fromJson("{\"enabled\":true,\"videoDownloadConfig\":[{\"configId\":\"offline-1\","
                + "\"minLengthSeconds\":25,\"minPercentage\":10,\"recommendedVideoQuality\":\"low\"}]}", OfflineVideosPrefetchConfig.class);
    }

    /** A 30-second video, served as the stand-in's clip. */
    private static ArrayList<CommunityPost> prefetchPosts() {
        ArrayList<CommunityPost> posts = new ArrayList<>();
        posts.add(new Gson().fromJson("{\"postId\":\"9301\",\"videoLengthMS\":30000,"
                + "\"videos\":[{\"low\":\"https://media.example/community/videos/9301_low.mp4\"}]}", CommunityPost.class));
        return posts;
    }

    private static long clipSize() throws Exception {
        return Files.size(Paths.get(System.getProperty("backend.seed")).resolveSibling("clip.mp4"));
    }
}
