/*
 * Starts playback of feed video posts and logs their playback analytics, on both a YouTube wrapper
 * path and an ExoPlayer view path. autoPlay checks the autoplay setting and network, then play
 * attaches an AutoPlayVideoBinder to the holder and logs the start event. ExoPlayer state
 * callbacks arrive through playerPlayState, while YouTube events come in through the wrapper
 * overloads. The PlayerViewHolder carries the shared state: startedAt is set when start is logged,
 * and playedAt and isPlaying are set when play is logged. Play events need startedAt to be
 * non-zero, and exit events need both startedAt and playedAt, so the calls must come in the order
 * start, play, exit.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.sylalix.mobile.ads.pv.entity.CommunityPostAdEntity;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.offline.OfflineVideoPreference;
import com.sylalix.mobile.offline.VideoCacheManager;
import com.sylalix.mobile.offline.model.OfflineVideosPrefetchConfig;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.preferences.EventsSharedPreference;
import com.sylalix.mobile.utils.SourceOriginResolver;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.utils.player.PlayerProgressCache;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Registered as the ExoPlayer view's state listener, so ExoPlayer playback changes reach
 * playerPlayState; the class keeps no per-video fields and reads and writes holder and post state
 * instead.
 */
public class CommunityPostVideoPlayer implements RdExoPlayerView.RdExoPlayerStateListener {

    /**
     * Created eagerly when the class loads, so get never returns null and every caller shares this
     * one object.
     */
    private static CommunityPostVideoPlayer instance = new CommunityPostVideoPlayer();

    public static CommunityPostVideoPlayer get() {
        return instance;
    }

    /**
     * Autoplays the video unless the autoplay type in settings is 2. When the autoplay
     * type is 0 the video is only played if the network is wifi.
     *
     * @param holder the PlayerViewHolder containing the view for playing the video
     */
    public void autoPlay(PlayerViewHolder holder) {
        // A null holder returns before anything is touched, so the row's alpha is also left
        // unchanged.
        if (holder == null)
            return;

        View view = holder.itemView;
        Activity activity = (Activity) view.getContext();
        // Opacity is restored before the setting check, so the row is fully visible even when
        // autoplay then stops.
        view.setAlpha(1.0F);

        int autoPlayType = CountrySharedPreference.getInstance().getAutoPlayType();

        // Type 2 turns autoplay off and type 0 means wifi only; any other value, for example 1,
        // falls through and plays on any network.
        if (autoPlayType == 2) {
            return;
        }

        if (autoPlayType == 0) {
            if (!Util.isConnectedToWifi(activity)) {
                // Autoplay not needed as network type is not wifi
                return;
            }
        }

        // "auto" is stored on the holder as playMode and is later reported as play_type in every
        // event for this holder.
        play(holder, "auto");
    }

    /**
     * Picks the player backend, binds it to the holder and logs the start; playMode is the label
     * reported as play_type.
     */
    public void play(PlayerViewHolder holder, String playMode) {

        // Non-video posts and posts with an empty link return here, before the alpha change
        // further down.
        if (holder == null || !Utils.isVideo(holder.postObj) || TextUtils.isEmpty(holder.postObj.getLink())) {
            return;
        }
        View view = holder.itemView;
        View youtubeView = view.findViewWithTag("tag");

        // Playback goes on if either holder flag is set or a child view tagged "tag" exists; it
        // stops only when all three checks fail.
        if (!holder.usesExoPlayerView && !holder.usesYoutubePlayerView
                && youtubeView == null) {
            return;
        }

        Activity activity = (Activity) holder.itemView.getContext();
        view.setAlpha(1.0F);

        // YouTube is used only when the global YouTube switch is on and the post's video type id
        // is "99"; for example, type "12" with the switch on still plays through ExoPlayer.
        boolean canPlay = Util.isPlayWithYoutube() && holder.postObj.getVideoTypeId().equals("99");
        String videoType;
        String playWith;

        if (canPlay) {
            playWith = "99";
            videoType = "youtube";
        } else {
            playWith = "EXOPLAYER";
            videoType = "exoplayer";
        }

        // A fresh binder is built on each call and kept as holder.helper, replacing any earlier
        // one on the same holder.
        AutoPlayVideoBinder videoBinder = new AutoPlayVideoBinder(activity);

        videoBinder.playVideoAction(holder, playWith);
        holder.helper = videoBinder;
        holder.playMode = playMode;

        // Start is logged after the binder is set up and playMode is stored, because
        // fireVideoStart reads holder.playMode into the bundle.
        fireVideoStart(holder, videoType);
    }

    /**
     * Logs trk_video_start once per holder: after startedAt is set, repeat calls log nothing for
     * as long as startedAt stays non-zero.
     */
    public void fireVideoStart(PlayerViewHolder holder, String videoType) {
        if (holder != null && holder.startedAt == 0L) {
            // The start event reports holder.adaptiveUrl as the video URL, while the play, exit
            // and complete events use holder.getVideoUrl().
            Bundle bundle = AnalyticsUtil.getVideoBundle(holder.dataPosition,
                    holder.postObj.getPostId(), holder.adaptiveUrl, holder.pageName, holder.sourcePage, "view", holder.abData,
                    holder.postObj.getFeedSourceName(), holder.postObj.isFromPrefill);
            bundle.putString("play_type", holder.playMode);
            bundle.putString("video_type", videoType);
            bundle.putBoolean("is_video_played_by_auto_scroll", holder.postObj.isViewedThroughAutoScroll);
            bundle.putString("vh_uuid", holder.uuid);

            // The offline flag and config id are added only for offline posts, so online posts
            // send neither key.
            if (holder.postObj.isOfflineFeed()) {
                bundle.putBoolean("is_offline_post", holder.postObj.isOfflineFeed());
                bundle.putString("config_id", holder.postObj.getConfigId());
            }

            bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(holder.itemView));
            bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(holder.itemView));
            bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());

            AnalyticsHelper.getInstance().logEvent("trk_video_start", bundle);

            // The timestamp is set after logging. It serves both as the once-only guard above and
            // as the baseline that fireVideoPlay subtracts to get time_to_play.
            holder.startedAt = System.currentTimeMillis();
        }
    }

    /**
     * YouTube completion: the post comes from the wrapper's dataTag and the holder from its
     * viewTag, and the reported duration is the wrapper's own.
     */
    public void fireVideoComplete(YoutubePlayerWrapper wrapper) {
        if (wrapper == null || wrapper.youTubePlayerView == null)
            return;
        CommunityPost postObj = (CommunityPost) wrapper.dataTag;
        if (!Util.isVideo(postObj)) {
            return;
        }
        // Unlike exit and play, completion is logged without checking startedAt, so a completion
        // can be recorded for a holder whose start was never logged.
        PlayerViewHolder holder = (PlayerViewHolder) wrapper.viewTag;
        if (holder == null)
            return;

        int dataPos = holder.dataPosition;
        String pageNameForAnalytics = holder.pageName;
        String sourcePage = holder.sourcePage;
        Map<String, String> abData = holder.abData;
        String videoUrl = holder.getVideoUrl();
        String playVia = holder.playMode;
        String uuid = holder.uuid;

        Utils.trackVideoCompleted(dataPos, (Activity) wrapper.youTubePlayerView.getContext(), postObj,
                videoUrl, pageNameForAnalytics, sourcePage, abData, playVia, uuid, wrapper.getDuration());
    }

    /**
     * YouTube exit: reports the current playback position with a replay count of 0 and no player
     * object, and reads the buffering percentage from PlayerProgressCache by post id.
     */
    public void fireVideoExit(YoutubePlayerWrapper wrapper, String type) {
        if (wrapper == null || wrapper.youTubePlayerView == null)
            return;

        try {
            PlayerViewHolder holder = (PlayerViewHolder) wrapper.viewTag;
            // Both timestamps must be set, so an exit is logged only after start and play have
            // both been logged for this holder.
            if (holder == null || !Util.isVideo(holder.postObj) || holder.startedAt == 0L || holder.playedAt == 0L)
                return;
            int dataPos = holder.dataPosition;
            String pageNameForAnalytics = holder.pageName;
            String sourcePage = holder.sourcePage;
            Map<String, String> abData = holder.abData;
            String videoUrl = holder.getVideoUrl();
            String playVia = holder.playMode;
            // The current playback position, not the full video duration, is reported as watched
            // time.
            long video_duration_in_msec = wrapper.getCurrentPosition();
            String uuid = holder.uuid;


            // A position of 0, for example exiting before any progress, logs nothing and leaves
            // the watched-video count unchanged.
            if (video_duration_in_msec > 0) {
                trackAndIncrementVideoCount(video_duration_in_msec);
                int bufferingProgress = PlayerProgressCache.INSTANCE.getBufferingProgress(holder.postObj.getPostId());
                Utils.trackVideoExit(dataPos, video_duration_in_msec, holder.postObj,
                        videoUrl, pageNameForAnalytics, sourcePage, 0,
                        abData, null, playVia, type, uuid, bufferingProgress, SourceOriginResolver.INSTANCE.getSourceClick(holder.itemView), SourceOriginResolver.INSTANCE.getOriginPrevious(holder.itemView));
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast of viewTag, is printed and swallowed, so the
            // exit event is simply lost.
            e.printStackTrace();
        }
    }

    /**
     * YouTube play: logs trk_video_play once per holder, after start, and measures time_to_play
     * from startedAt.
     */
    public void fireVideoPlay(YoutubePlayerWrapper wrapper) {
        if (wrapper == null || wrapper.youTubePlayerView == null)
            return;
        try {
            PlayerViewHolder holder = (PlayerViewHolder) wrapper.viewTag;
            if (holder == null || !Util.isVideo(holder.postObj) || holder.startedAt == 0L)
                return;

            // isPlaying blocks duplicate play events. It is set only after logging succeeds, so if
            // an exception occurs before that, the next call tries again.
            if (holder.isPlaying) return;
            long video_current_progress_in_msec = wrapper.getCurrentPosition();
            // The resume position is stored on the post itself, so it follows the post across
            // holders.
            holder.postObj.resumedCurrentPosition = wrapper.getCurrentPosition();
            holder.playedAt = System.currentTimeMillis();

            int dataPos = holder.dataPosition;
            String pageNameForAnalytics = holder.pageName;
            String sourcePage = holder.sourcePage;
            Map<String, String> abData = holder.abData;
            String videoUrl = holder.getVideoUrl();
            String playVia = holder.playMode;
            String uuid = holder.uuid;
            // startedAt is non-zero here, so time_to_play is measured from the logged start.
            long timeToPlay = holder.playedAt - holder.startedAt;

            Bundle bundle = AnalyticsUtil.getVideoBundle(dataPos, holder.postObj.getPostId(), videoUrl,
                    pageNameForAnalytics, sourcePage, "view", abData, holder.postObj.getFeedSourceName(), holder.postObj.isFromPrefill);
            bundle.putString("video_start_position", String.valueOf(video_current_progress_in_msec));
            bundle.putBoolean("is_video_played_by_auto_scroll", holder.postObj.isViewedThroughAutoScroll);
            bundle.putString("play_type", playVia);
            bundle.putLong("time_to_play", timeToPlay);
            bundle.putString("vh_uuid", uuid);

            bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(holder.itemView));
            bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(holder.itemView));
            bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());

            AnalyticsHelper.getInstance().logEvent("trk_video_play", bundle);

            holder.isPlaying = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The playerView's viewTag is expected to be the PlayerViewHolder, and its dataTag either the
     * post or an ad entity wrapping it.
     */
    @Override
    public void playerPlayState(RdExoPlayerView playerView, int palyerState) {
        // STATE_READY logs play, STATE_ENDED and STATE_PAUSED go to the end and pause handlers, and
        // STATE_RESUMED releases the holder's previous player. All other states are ignored.
        switch (palyerState) {
            case Player.STATE_READY:
                // This calls the private RdExoPlayerView overload, chosen by the argument type,
                // and not the public YouTube one.
                fireVideoPlay(playerView);
                break;

            case RdExoPlayerView.STATE_RESUMED:
                if (playerView == null || playerView.getContext() == null)
                    return;
                // A new binder is built from the view's context to release the holder's earlier
                // player; holder.helper is not reused here.
                AutoPlayVideoBinder videoBinder = new AutoPlayVideoBinder((Activity) playerView.getContext());
                PlayerViewHolder holder = (PlayerViewHolder) playerView.viewTag;
                if (holder != null) {
                    videoBinder.releasePastPlayerIfNeeded(holder);
                }
                break;

            case Player.STATE_ENDED:
                // handleVideoEnd only checks that the post is a video and logs nothing, so
                // reaching STATE_ENDED records no event through this switch.
                handleVideoEnd(playerView);
                break;

            case RdExoPlayerView.STATE_PAUSED:
                // A pause only saves the position on the post; no pause analytics are sent from
                // this branch.
                handleVideoPause(playerView);
                break;
        }
    }

    /**
     * ExoPlayer completion: getPost unwraps ad entities, so a sponsored video reports the wrapped
     * post, and the duration comes from the view's static helper.
     */
    public void fireVideoComplete(RdExoPlayerView playerView) {
        if (playerView == null || playerView.getPlayer() == null) return;
        CommunityPost postObj = getPost(playerView);
        if (!Util.isVideo(postObj)) return;
        PlayerViewHolder holder = (PlayerViewHolder) playerView.viewTag;
        if (holder == null)
            return;
        int dataPos = holder.dataPosition;
        String pageNameForAnalytics = holder.pageName;
        String sourcePage = holder.sourcePage;
        Map<String, String> abData = holder.abData;
        String videoUrl = holder.getVideoUrl();
        String playVia = holder.playMode;
        String uuid = holder.uuid;
        long duration = RdExoPlayerView.getDuration(playerView);

        Utils.trackVideoCompleted(dataPos, (Activity) playerView.getContext(), postObj,
                videoUrl, pageNameForAnalytics, sourcePage, abData, playVia, uuid, duration);
    }

    /**
     * ExoPlayer exit: reports total watched time including loops, updates offline watch state,
     * counts the view toward the rating prompt and then logs the exit.
     */
    public void fireVideoExit(RdExoPlayerView playerView, String exitReason) {
        if (playerView == null || playerView.getPlayer() == null)
            return;

        try {
            PlayerViewHolder holder = (PlayerViewHolder) playerView.viewTag;
            CommunityPost post = getPost(playerView);
            if (holder == null || !Util.isVideo(post) || holder.startedAt == 0L || holder.playedAt == 0L)
                return;

            int dataPos = holder.dataPosition;
            String pageNameForAnalytics = holder.pageName;
            String sourcePage = holder.sourcePage;
            Map<String, String> abData = holder.abData;
            String videoUrl = holder.getVideoUrl();
            String playVia = holder.playMode;
            String uuid = holder.uuid;

            int playbackState = playerView.getPlaybackState();
            int replayCount = playerView.getReplayCount();
            long currentPosition = RdExoPlayerView.getCurrentPosition(playerView);
            // ExoPlayer's STATE_IDLE is 1 and STATE_BUFFERING is 2, so the exit is skipped only
            // when nothing has looped, the position is 0 and the player is still idle; buffering
            // at position 0 is still logged.
            if (replayCount <= 0 && currentPosition <= 0 && playbackState < 2) {
                // Fire trackVideoExit only when video has at least started playing
                return;
            }
            long duration = RdExoPlayerView.getDuration(playerView);
            // video_current_progress_in_msec is current playback position + past playback position if replayed.
            // This is to get total playback duration.
            // currentPosition gives current position
            // replayCount gives number of times video is replayed
            long video_current_progress_in_msec = currentPosition + (replayCount * duration);  // looping vid hence total duration

            // Offline posts update their watched state before the count is updated and the exit is
            // logged, and they use the same looped total.
            if (post.isOfflineFeed()) {
                removeOfflineVideoOnThresholdSecWatched(video_current_progress_in_msec, post);
            }
            trackAndIncrementVideoCount(video_current_progress_in_msec);
            // Here the source click and previous origin are resolved from the view's context,
            // while the YouTube exit resolves them from the holder's itemView.
            Utils.trackVideoExit(dataPos, video_current_progress_in_msec, post,
                    videoUrl, pageNameForAnalytics, sourcePage, replayCount,
                    abData, playerView.getPlayer(), playVia, exitReason, uuid, playerView.getPlayer().getBufferedPercentage(), SourceOriginResolver.INSTANCE.getSourceClick(playerView.getContext()), SourceOriginResolver.INSTANCE.getOriginPrevious(playerView.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a pause event with the looped total progress; it needs a PlayerViewHolder in viewTag
     * but, unlike exit, does not check startedAt or playedAt.
     */
    private void fireVideoPause(RdExoPlayerView playerView) {
        if (playerView == null || playerView.getPlayer() == null)
            return;
        try {
            CommunityPost post = getPost(playerView);
            if (!Util.isVideo(post))
                return;

            // Integer.MIN_VALUE marks "no holder found"; it stays unchanged only when viewTag is
            // not a PlayerViewHolder, and the method then returns.
            int dataPos = Integer.MIN_VALUE;
            String pageNameForAnalytics = null;
            String sourcePage = null;
            Map<String, String> abData = null;
            String videoUrl = null;
            String playVia = null;
            String uuid = null;

            if (playerView.viewTag instanceof PlayerViewHolder) {
                PlayerViewHolder holder = (PlayerViewHolder) playerView.viewTag;
                dataPos = holder.dataPosition;
                pageNameForAnalytics = holder.pageName;
                sourcePage = holder.sourcePage;
                abData = holder.abData;
                videoUrl = holder.getVideoUrl();
                playVia = holder.playMode;
                uuid = holder.uuid;
            }

            if (dataPos == Integer.MIN_VALUE)
                return;

            int playbackState = playerView.getPlaybackState();
            int replayCount = playerView.getReplayCount();
            long currentPosition = RdExoPlayerView.getCurrentPosition(playerView);
            // This is the same idle check as in exit: with no loops, position 0 and a state below
            // buffering, no pause is logged.
            if (replayCount <= 0 && currentPosition <= 0 && playbackState < 2) {
                // Fire trackVideoPause only when video has at least started playing
                return;
            }
            long duration = RdExoPlayerView.getDuration(playerView);
            // video_current_progress_in_msec is current playback position + past playback position if replayed.
            // This is to get total playback duration.
            // currentPosition gives current position
            // replayCount gives number of times video is replayed
            long video_current_progress_in_msec = currentPosition + (replayCount * duration);  // looping vid hence total duration

            Utils.trackVideoPause(dataPos, video_current_progress_in_msec, post,
                    videoUrl, pageNameForAnalytics, sourcePage, replayCount,
                    abData, playerView.getPlayer(), playVia, uuid);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the paused position on the post as pausedCurrentPosition and sends no analytics.
     */
    private void handleVideoPause(RdExoPlayerView playerView) {
        if (playerView == null || playerView.getPlayer() == null)
            return;
        CommunityPost post = getPost(playerView);
        if (!Util.isVideo(post))
            return;

        post.pausedCurrentPosition = RdExoPlayerView.getCurrentPosition(playerView);
    }

    /**
     * ExoPlayer play: mirrors the YouTube version but also adds the offline keys, and it checks
     * isPlaying together with the other guards before any state is written.
     */
    private void fireVideoPlay(RdExoPlayerView playerView) {
        if (playerView == null || playerView.getPlayer() == null)
            return;
        try {
            PlayerViewHolder holder = (PlayerViewHolder) playerView.viewTag;
            CommunityPost post = getPost(playerView);
            // As on the YouTube path, ExoPlayer play needs start to have been logged first.
            // Otherwise the play event is dropped and isPlaying stays false.
            if (holder == null || !Util.isVideo(post) || holder.startedAt == 0L || holder.isPlaying)
                return;

            // playedAt is written before logging, so an exception further down still leaves it
            // set; exit's playedAt guard then passes even though isPlaying stays false.
            holder.playedAt = System.currentTimeMillis();

            int dataPos = holder.dataPosition;
            String pageNameForAnalytics = holder.pageName;
            String sourcePage = holder.sourcePage;
            Map<String, String> abData = holder.abData;
            String videoUrl = holder.getVideoUrl();
            String playVia = holder.playMode;
            String uuid = holder.uuid;
            // Example: startedAt 1000 and playedAt 1850 give a time_to_play of 850 ms, the delay
            // between the start being logged and the player becoming ready.
            long timeToPlay = holder.playedAt - holder.startedAt;

            // The chained assignment stores the position on the post as resumedCurrentPosition and
            // also reports it as video_start_position.
            long video_current_progress_in_msec = post.resumedCurrentPosition = RdExoPlayerView.getCurrentPosition(playerView);

            Bundle bundle = AnalyticsUtil.getVideoBundle(dataPos, post.getPostId(), videoUrl,
                    pageNameForAnalytics, sourcePage, "view", abData, post.getFeedSourceName(), post.isFromPrefill);
            bundle.putString("video_start_position", String.valueOf(video_current_progress_in_msec));
            bundle.putBoolean("is_video_played_by_auto_scroll", post.isViewedThroughAutoScroll);
            bundle.putString("play_type", playVia);
            bundle.putLong("time_to_play", timeToPlay);

            if (holder.postObj.isOfflineFeed()) {
                bundle.putBoolean("is_offline_post", holder.postObj.isOfflineFeed());
                bundle.putString("config_id", holder.postObj.getConfigId());
            }

            bundle.putString("vh_uuid", uuid);
            bundle.putString("source_click", SourceOriginResolver.INSTANCE.getSourceClick(holder.itemView));
            bundle.putString("origin_previous", SourceOriginResolver.INSTANCE.getOriginPrevious(holder.itemView));
            bundle.putString("source_actual", EventsSharedPreference.getInstance().getActualSource());
            AnalyticsHelper.getInstance().logEvent("trk_video_play", bundle);

            holder.isPlaying = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fireVideoBufferingDone(@NotNull CommunityPost postObject, long playbackState) {
    }

    /**
     * Marks an offline post as watched once its progress reaches the configured threshold: it
     * records the whole seconds watched on the post and passes the post to the cache manager's
     * offline list update. A missing config, a null threshold or -1 skips this.
     */
    private void removeOfflineVideoOnThresholdSecWatched(long video_current_progress_in_msec, CommunityPost postObject) {
        OfflineVideoPreference offlineVideoPreference = new OfflineVideoPreference();
        OfflineVideosPrefetchConfig offlineVideosPrefetchConfig = offlineVideoPreference.getOfflineVideosConfig();
        if (offlineVideosPrefetchConfig != null && offlineVideosPrefetchConfig.getWatchedThresholdSeconds() != null && offlineVideosPrefetchConfig.getWatchedThresholdSeconds() != -1 &&
                video_current_progress_in_msec > 0 && video_current_progress_in_msec / 1000L >= offlineVideosPrefetchConfig.getWatchedThresholdSeconds()) {
            postObject.setWatchedDurationInSec(video_current_progress_in_msec / 1000L);
            VideoCacheManager videoCacheManager = new VideoCacheManager();
            videoCacheManager.updatePlayedOfflineItemToOfflineVideosList(postObject);
        }
    }

    /**
     * An ad entity is unwrapped to its sponsored content; any other dataTag is cast directly to
     * CommunityPost, so a null dataTag yields a null post.
     */
    private CommunityPost getPost(RdExoPlayerView playerView) {
        CommunityPost post = null;
        if (playerView.dataTag instanceof CommunityPostAdEntity) {
            post = (CommunityPost) ((CommunityPostAdEntity) playerView.dataTag).getContent().getSponsorable();
        } else {
            post = (CommunityPost) playerView.dataTag;
        }
        return post;
    }

    private void handleVideoEnd(RdExoPlayerView playerView) {
        if (playerView == null || playerView.getPlayer() == null) return;
        CommunityPost post = getPost(playerView);
        if (!Util.isVideo(post)) {
            return;
        }
    }

    /**
     * Counts a watched video only when progress is strictly above the minimum. For example, with a
     * 5 s minimum, 5000 ms does not count but 5001 ms does.
     */
    private void trackAndIncrementVideoCount(long video_current_progress_in_msec) {
        if (video_current_progress_in_msec > (Util.getMinimumTimeToIncrementVideoCount() * 1000L))
            CountrySharedPreference.getInstance().incrementVideoCount();
        // The rating check runs on every call, even when nothing was counted, so it also fires
        // once the stored count is already above the threshold.
        if (CountrySharedPreference.getInstance().getVideoCount() > Util.getMinCountToDisplayAppRating()) {
            CountrySharedPreference.getInstance().setShouldDisplayAppRatingDialog();
        }
    }
}
