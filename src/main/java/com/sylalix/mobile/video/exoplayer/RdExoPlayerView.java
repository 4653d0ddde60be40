/*
 * Holds at most one ExoPlayer at a time: startPlayer releases the previous one, builds a new one
 * from url and attaches it to the surface created in the constructor, while pausePlayer,
 * resumePlayer and releasePlayers act on that instance and do nothing once it is null. Every
 * player event and every pause or resume passes through handlePlayerStateChange, which refreshes
 * the controller before telling the state listener. The static play method moves playback from one
 * list holder to another, and the static position and duration helpers turn a missing view or
 * player into 0.
 */
package com.sylalix.mobile.video.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.video.VideoSize;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.databinding.RdExoSimplePlayerViewBinding;
import com.sylalix.mobile.exoplayer2.ExoplayerCache;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.offline.VideoCacheManager;

/**
 * The app's inline video player: a surface in an aspect-ratio frame, an ExoPlayer built on start
 * (cached data source, the app's load control and bandwidth meter) and the RdPlaybackControlView
 * controls. Player states reach the state listener; besides ExoPlayer's (1 idle, 2 buffering,
 * 3 ready, 4 ended) it sends 0 on an error (lastPlayerError), 5 on pause and 6 on resume.
 * viewTag and dataTag carry the holder and the item that the player serves.
 */
public class RdExoPlayerView extends FrameLayout {

    public interface RdExoPlayerStateListener {
        void playerPlayState(RdExoPlayerView playerView, int playbackState);
    }

    public interface RdExoPlayerErrorListener {
        void onPlayerError(RdExoPlayerView playerView, ExoPlaybackException error);
    }

    /**
     * The custom states lie outside ExoPlayer's 1 to 4 range, so a listener can tell them apart
     * from real player states.
     */
    public static final int STATE_ERROR = 0;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_RESUMED = 6;
    /**
     * Read only by createSurfaceOrTextureView; the constructor always asks for a SurfaceView, and
     * a subclass can override the factory.
     */
    public static final int SURFACE_TYPE_SURFACE_VIEW = 1;
    public static final int SURFACE_TYPE_TEXTURE_VIEW = 2;

    /**
     * play() sets both; startPlayer reads dataTag to choose between the offline and the prefetch
     * cache.
     */
    public Object viewTag;
    public Object dataTag;
    public String currentPostId;
    public ExoPlaybackException lastPlayerError;
    public RdPlaybackControlView controller;
    protected String url;

    private final AspectRatioFrameLayout contentFrame;
    private final View surfaceView;
    private SimpleExoPlayer simpleExoPlayer;
    private RdExoPlayerStateListener playerStateListener;
    private RdExoPlayerErrorListener playerErrorListener;
    /**
     * Reset to 0 by each startPlayer and raised by one whenever resumePlayer restarts an ended
     * video.
     */
    private int replayCount;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            handlePlayerStateChange(state);
        }

        @Override
        public void onPlayerError(@NonNull ExoPlaybackException error) {
            // Stored before any listener runs, so both the error listener and the state listener
            // receiving STATE_ERROR can read it.
            lastPlayerError = error;
            if (playerErrorListener != null) {
                playerErrorListener.onPlayerError(RdExoPlayerView.this, error);
            }
            handlePlayerStateChange(STATE_ERROR);
        }

        @Override
        public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
            // Guards the division while the height is still 0. Example: 1440x1080 with a pixel
            // ratio of 1.333 gives 1440 * 1.333 / 1080, about 1.78.
            if (videoSize.height > 0) {
                contentFrame.setAspectRatio(videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }
        }
    };

    public RdExoPlayerView(Context context) {
        this(context, null);
    }

    public RdExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RdExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding inflates the layout into this view; only the content frame is kept.
        contentFrame = RdExoSimplePlayerViewBinding.inflate(LayoutInflater.from(context), this).rdExoContentFrame;
        surfaceView = createSurfaceOrTextureView(context, SURFACE_TYPE_SURFACE_VIEW);
        // Index 0 puts the video surface beneath any other child of the frame.
        contentFrame.addView(surfaceView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the inflated layout so the controls draw above the video.
        controller = new RdPlaybackControlView(context, this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected View createSurfaceOrTextureView(Context context, int surfaceType) {
        // Any value other than SURFACE_TYPE_TEXTURE_VIEW yields a SurfaceView.
        return surfaceType == SURFACE_TYPE_TEXTURE_VIEW ? new TextureView(context) : new SurfaceView(context);
    }

    public SimpleExoPlayer getPlayer() {
        return simpleExoPlayer;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPlayerStateListener(RdExoPlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }

    public void setPlayerErrorListener(RdExoPlayerErrorListener playerErrorListener) {
        this.playerErrorListener = playerErrorListener;
    }

    public void setControllerVisibilityListener(RdPlaybackControlView.VisibilityListener listener) {
        controller.setVisibilityListener(listener);
    }

    public void setVisibleMuteBtn(boolean visible) {
        controller.muteLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setFastForwardIncrementMs(long fastForwardMs) {
        controller.setFastForwardIncrementMs(fastForwardMs);
    }

    public void setRewindIncrementMs(long rewindMs) {
        controller.setRewindIncrementMs(rewindMs);
    }

    public int getResizeMode() {
        return contentFrame.getResizeMode();
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public int getReplayCount() {
        return replayCount;
    }

    public void setReplayCount(int replayCount) {
        this.replayCount = replayCount;
    }

    /** The player's state, or Player.STATE_IDLE with no player. */
    public int getPlaybackState() {
        return simpleExoPlayer == null ? Player.STATE_IDLE : simpleExoPlayer.getPlaybackState();
    }

    /**
     * Builds a new player for the url set and starts it (any previous player is released).
     */
    public void startPlayer(String postId) {
        releasePlayers();
        currentPostId = postId;
        // These resets happen even when the url is empty; the view is then left with no player and
        // getPlaybackState reports STATE_IDLE.
        lastPlayerError = null;
        replayCount = 0;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Posts from the offline feed read from the offline cache; every other item, including a
        // null dataTag, uses the prefetch cache.
        boolean offline = dataTag instanceof CommunityPost && ((CommunityPost) dataTag).isOfflineFeed();
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(ExoplayerCache.INSTANCE.getCacheDataSourceFactory(
                        offline ? VideoCacheManager.CacheType.OFFLINE : VideoCacheManager.CacheType.PRE_FETCH)));
        // The shared load control and bandwidth meter are used only when they exist; otherwise the
        // builder keeps ExoPlayer's defaults.
        if (ExoplayerCache.INSTANCE.getLoadControl() != null) {
            builder.setLoadControl(ExoplayerCache.INSTANCE.getLoadControl());
        }
        if (BandwidthObserver.get().meter != null) {
            builder.setBandwidthMeter(BandwidthObserver.get().meter);
        }
        simpleExoPlayer = builder.build();
        // The initial volume follows the session mute flag, the same flag that toggleMute flips.
        simpleExoPlayer.setVolume(SessionCache.getInstance().isMuteVideo() ? 0f : 1f);
        simpleExoPlayer.addListener(playerListener);
        // The setter must match the view type created in the constructor.
        if (surfaceView instanceof TextureView) {
            simpleExoPlayer.setVideoTextureView((TextureView) surfaceView);
        } else {
            simpleExoPlayer.setVideoSurfaceView((SurfaceView) surfaceView);
        }
        simpleExoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        // With playWhenReady set, playback starts once buffering allows; progress arrives through
        // playerListener.
        simpleExoPlayer.prepare();
        simpleExoPlayer.setPlayWhenReady(true);
    }

    public void pausePlayer() {
        if (simpleExoPlayer != null) {
            simpleExoPlayer.setPlayWhenReady(false);
            // STATE_PAUSED is sent even when the player was already paused.
            handlePlayerStateChange(STATE_PAUSED);
        }
    }

    public void resumePlayer() {
        if (simpleExoPlayer != null) {
            // An ended player does not restart from playWhenReady alone, so it is moved back to 0
            // and the replay counted.
            if (simpleExoPlayer.getPlaybackState() == Player.STATE_ENDED) {
                replayCount++;
                simpleExoPlayer.seekTo(0);
            }
            simpleExoPlayer.setPlayWhenReady(true);
            handlePlayerStateChange(STATE_RESUMED);
        }
    }

    public void onPause() {
        pausePlayer();
    }

    public void onResume() {
        resumePlayer();
    }

    public void releasePlayers() {
        if (simpleExoPlayer != null) {
            // The field is cleared and the listener removed before release, so getPlayer already
            // returns null and no event from the old player reaches handlePlayerStateChange.
            SimpleExoPlayer player = simpleExoPlayer;
            simpleExoPlayer = null;
            player.removeListener(playerListener);
            player.release();
            controller.hide();
        }
    }

    /**
     * Updates the controls and tells the state listener.
     */
    protected void handlePlayerStateChange(int playbackState) {
        // The controls are refreshed before the listener runs, so a listener that reads the
        // controller sees the new state.
        controller.updateAll();
        if (playerStateListener != null) {
            playerStateListener.playerPlayState(this, playbackState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN with a live player toggles the controls; returning true consumes that
        // gesture, and any other event goes to the default handling.
        if (simpleExoPlayer == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        if (controller.isVisible()) {
            controller.hide();
        } else {
            controller.show();
        }
        return true;
    }

    public static long getCurrentPosition(RdExoPlayerView playerView) {
        return playerView == null ? 0 : getCurrentPosition(playerView.getPlayer());
    }

    public static long getCurrentPosition(Player player) {
        // A negative position is clamped to 0.
        return player == null ? 0 : Math.max(0, player.getCurrentPosition());
    }

    public static long getDuration(RdExoPlayerView playerView) {
        return playerView == null ? 0 : getDuration(playerView.getPlayer());
    }

    public static long getDuration(Player player) {
        // ExoPlayer reports an unknown duration as C.TIME_UNSET, a negative value, which is
        // clamped to 0 here.
        return player == null ? 0 : Math.max(0, player.getDuration());
    }

    /**
     * Plays the holder's video in its own player view; the previously playing holder's player is
     * released first.
     */
    public static void play(PlayerViewHolder holder, PlayerViewHolder currentlyPlaying) {
        if (holder == null || holder.exoPlayer == null) {
            return;
        }
        RdExoPlayerView playerView = holder.exoPlayer;
        // Selecting the holder that is already playing resumes it instead of rebuilding, so its
        // position is kept and an ended video counts as a replay.
        if (currentlyPlaying == holder && playerView.getPlayer() != null) {
            playerView.resumePlayer();
            return;
        }
        // The previous holder's exit is reported before releasePlayers, while its player still
        // exists.
        if (currentlyPlaying != null && currentlyPlaying.exoPlayer != null && currentlyPlaying.exoPlayer.getPlayer() != null) {
            if (currentlyPlaying.fragmentManager != null) {
                currentlyPlaying.fragmentManager.getVideoPlayer().fireVideoExit(currentlyPlaying.exoPlayer, "playerview-next");
            }
            currentlyPlaying.exoPlayer.releasePlayers();
        }
        // Tags, listener and url must be set before startPlayer, which reads dataTag and url and
        // sends its state events to the holder.
        playerView.viewTag = holder;
        playerView.dataTag = holder.postObj;
        playerView.setPlayerStateListener(holder);
        playerView.setUrl(holder.getVideoUrl());
        // A holder with no post starts with a null currentPostId.
        playerView.startPlayer(holder.postObj != null ? holder.postObj.getPostId() : null);
    }
}
