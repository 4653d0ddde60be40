/*
 * Owns one YouTubePlayerView for a PlayerViewHolder's card and handles that view's player events.
 * play releases any earlier wrapper, creates a view tagged with the holder, sizes it into the
 * holder's video container and registers itself as listener. onReady then loads the holder's video
 * and reports the start to CommunityPostVideoPlayer. Progress and state callbacks record the
 * current second, the duration and wall-clock start and end times, which getTimeSpent and
 * getDuration turn into milliseconds, and ENDED reports completion. release detaches the listener,
 * empties the container and marks the holder as released.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.player.PlayerProgressCache;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class YoutubePlayerWrapper implements YouTubePlayerListener {

    public YouTubePlayerView youTubePlayerView;

    public YouTubePlayer youTubePlayer;

    /**
     * The view tag is the tag of the youtube player view, in this case it is the PlayerViewHolder
     */
    public Object viewTag;

    /**
     * The data tag is the tag of the data corresponding to the youtube player, in this case it is the Post
     */
    public Object dataTag;

    /**
     * Length in seconds as last reported by onVideoDuration; release resets it to 0.
     */
    public float duration;

    private float currentSecond;

    // -1 marks that playback has not started yet
    private long startedAt = -1, endedAt;

    /**
     * Holds the value computed by the latest getTimeSpent call.
     */
    public long timeSpent;

    public YoutubePlayerWrapper(YouTubePlayerView youTubePlayerView, YouTubePlayer youTubePlayer,
                                Object viewTag, Object dataTag) {
        this.youTubePlayerView = youTubePlayerView;
        this.youTubePlayer = youTubePlayer;
        this.viewTag = viewTag;
        this.dataTag = dataTag;
    }

    /**
     * Run on UNSTARTED so the loading indicator, thumbnail and play-button overlay stop covering
     * the player view. Any of the three may be null on the holder.
     */
    private void hideProgressBar() {
        PlayerViewHolder playerViewHolder = (PlayerViewHolder) viewTag;
        if (playerViewHolder.progressBar != null) {
            playerViewHolder.progressBar.setVisibility(View.GONE);
        }
        if (playerViewHolder.videoThumbnailView != null) {
            playerViewHolder.videoThumbnailView.setVisibility(View.GONE);
        }
        if (playerViewHolder.imagePlayButton != null) {
            playerViewHolder.imagePlayButton.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the previous wrapper before building the new one, so only one player view holds the
     * container.
     */
    public static YoutubePlayerWrapper play(PlayerViewHolder playerViewHolder, YoutubePlayerWrapper old) {
        if (old != null) {
            old.release();
        }
        YouTubePlayerView youTubePlayerView = new YouTubePlayerView(playerViewHolder.itemView.getContext());
        // Tagged so that release can find the holder from the view alone.
        youTubePlayerView.setTag(R.id.view_tag_1, playerViewHolder);

        // The player object stays null until onReady delivers it.
        YoutubePlayerWrapper youtubePlayerWrapper = new YoutubePlayerWrapper(youTubePlayerView, null,
                playerViewHolder, playerViewHolder.postObj);

        playerViewHolder.youTubePlayerView = youtubePlayerWrapper;
        // Height is the larger of the default card image height and 40% of the screen height. For
        // example, a default height of 500.7 becomes 500, and on a 2000 px screen the minimum is
        // 800, so 800 is used.
        if (playerViewHolder.requireCalculateDimensions) {
            DisplayUtils displayUtils = DisplayUtils.getInstance();
            int videoHeight = (int) Math.ceil((int) displayUtils.getDefVideoCardImageHeight());
            int minHeight = (int) (displayUtils.getHeightPx() * .4);
            videoHeight = Math.max(videoHeight, minHeight);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, videoHeight);
            playerViewHolder.videoContainer.addView(youTubePlayerView, params);
        } else {
            playerViewHolder.videoContainer.addView(youTubePlayerView);
        }
        youTubePlayerView.addYouTubePlayerListener(youtubePlayerWrapper);
        return youtubePlayerWrapper;
    }

    public long getCurrentPosition() {
        // Seconds to milliseconds: 12.5 s gives 12500.
        return (long) (currentSecond * 1_000);
    }

    public long getDuration() {
        // The duration is truncated to whole seconds before scaling, so 95.8 s gives 95000, and
        // the measured time spent wins if it is longer.
        return Math.max((long) duration * 1_000, getTimeSpent());
    }

    public long getTimeSpent() {
        // Wall-clock time from the first progress or playing report to the latest one, so pauses
        // between those reports are counted; it also refreshes the timeSpent field.
        return timeSpent = endedAt - startedAt;
    }

    @Override
    public void onApiChange(@NonNull YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onCurrentSecond(@NonNull YouTubePlayer youTubePlayer, float second) {
        this.currentSecond = second;
        if (startedAt == -1) {
            startedAt = System.currentTimeMillis();
        }
        // Taking the maximum keeps endedAt from moving backwards.
        endedAt = Math.max(endedAt, System.currentTimeMillis());
    }

    @Override
    public void onError(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerError playerError) {
    }

    @Override
    public void onPlaybackQualityChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackQuality s) {
    }

    @Override
    public void onPlaybackRateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlaybackRate s) {

    }

    @Override
    public void onReady(@NonNull YouTubePlayer youTubePlayer) {
        this.youTubePlayer = youTubePlayer;
        String videoCode = Util.extractVideoCodeFromYoutubeUrl(((PlayerViewHolder) viewTag).getVideoUrl());
        // Starts the holder's video from 0 seconds as soon as the player is ready.
        youTubePlayer.loadVideo(videoCode, 0);
        CommunityPostVideoPlayer.get().fireVideoPlay(this);
    }

    @Override
    public void onStateChange(@NonNull YouTubePlayer youTubePlayer, @NonNull PlayerConstants.PlayerState state) {
        // States not listed here are ignored; PLAYING and BUFFERING share one branch.
        switch (state) {
            case UNSTARTED:
                hideProgressBar();
                break;
            case ENDED:
                endedAt = Math.max(endedAt, System.currentTimeMillis());
                CommunityPostVideoPlayer.get().fireVideoComplete(this);
                break;
            case PLAYING:
            case BUFFERING:
                if (startedAt == -1) {
                    startedAt = System.currentTimeMillis();
                }
                endedAt = Math.max(endedAt, System.currentTimeMillis());
        }
    }

    @Override
    public void onVideoDuration(@NonNull YouTubePlayer youTubePlayer, float duration) {
        this.duration = duration;
    }

    @Override
    public void onVideoId(@NonNull YouTubePlayer youTubePlayer, @NonNull String s) {
    }

    @Override
    public void onVideoLoadedFraction(@NonNull YouTubePlayer youTubePlayer, float v) {
        // Stores the loaded fraction as a whole percent keyed by post id, so 0.374 is stored as
        // 37.
        PlayerProgressCache.INSTANCE.setBufferingProgress(
                ((CommunityPost) dataTag).getPostId(), (int) (v * 100));
    }

    /**
     * Each step checks for null, so calling release again does nothing further. removeAllViews
     * clears every child of the container, not only the player view. The start and end times are
     * kept.
     */
    public void release() {
        if (youTubePlayer != null) {
            youTubePlayer.removeListener(this);
            youTubePlayer = null;
        }
        if (youTubePlayerView != null) {
            ViewGroup parentView = (ViewGroup) youTubePlayerView.getParent();
            if (parentView != null) {
                parentView.removeAllViews();
            }
            PlayerViewHolder playerViewHolder = (PlayerViewHolder)
                    youTubePlayerView.getTag(R.id.view_tag_1);
            if (playerViewHolder != null) {
                playerViewHolder.isYoutubePlayerReleased = true;
            }
            youTubePlayerView.release();
            youTubePlayerView = null;
        }
        duration = 0;
        viewTag = null;
        dataTag = null;
    }
}
