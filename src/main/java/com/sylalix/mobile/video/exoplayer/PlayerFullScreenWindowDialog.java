/*
 * Shows a post's video in a full-screen dialog, resuming at the position the feed player had
 * reached. onCreate styles the host activity's status bar, may switch the activity to landscape,
 * inflates the layout, builds an RdExoPlayerView inside it, wires state and controller listeners,
 * starts playback with a seek, logs an entry event and starts watching for Home presses. Back, the
 * exit button and Home presses each run the same sequence: report the video exit, restore
 * portrait, release the player, dismiss, then log the exit event. onStop also restores portrait,
 * releases the player and then stops the Home watcher.
 */
package com.sylalix.mobile.video.exoplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.Player;
import com.sylalix.mobile.R;
import com.sylalix.mobile.analytics.AnalyticsHelper;
import com.sylalix.mobile.analytics.AnalyticsUtil;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.utils.Utils;

public class PlayerFullScreenWindowDialog extends Dialog {
    private RdExoPlayerView videoSurfaceView;
    private PlayerViewHolder viewHolder;
    private View exitFullScreen, enterFullScreen;
    private Context context;
    /**
     * Playback offset handed in by the caller, in the milliseconds ExoPlayer's seekTo takes; it is
     * applied once, right after the player starts.
     */
    private long currentPosition;
    private ProgressBar progressBar;
    private View muteBtn;
    /**
     * Created in onCreate and stopped in onStop, so Home presses stop closing the dialog once it
     * is no longer shown.
     */
    private HomeWatcher mHomeWatcher;

    public PlayerFullScreenWindowDialog(@NonNull Context context, int theme, PlayerViewHolder playerViewHolder,
                                        long currentPosition) {
        super(context, theme);
        this.viewHolder = playerViewHolder;
        this.context = context;
        this.currentPosition = currentPosition;
    }

    /**
     * Requests portrait on the host activity, releases the player and dismisses the dialog. Any
     * exception is printed rather than thrown, so the analytics call that each caller makes next
     * still runs.
     */
    private void closeFullScreenAndReleaseThePlayer() {
        try {
            if (context != null && context instanceof Activity) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            releasePlayer();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The view holder and its post are stored on the player view's tag fields, so the view carries
     * its post into later callbacks. viewHolder must be a PostViewHolder, or the cast throws.
     */
    private void createPlayerView(RelativeLayout playerParent) {
        videoSurfaceView = new RdExoPlayerView(context);
        videoSurfaceView.viewTag = viewHolder;
        videoSurfaceView.dataTag = ((PostViewHolder) viewHolder).postObj;
        RelativeLayout.LayoutParams videoSurfaceParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        playerParent.addView(videoSurfaceView, videoSurfaceParam);
        // progressBar comes from the dialog's own layout, so setContentView must have run before
        // this point.
        progressBar = findViewById(R.id.progressBar);
        enterFullScreen = videoSurfaceView.findViewById(R.id.exo_enter_fullscreen);
    }

    private void fireEnterFullScreenEvent() {
        Bundle params = AnalyticsUtil.getVideoBundle(viewHolder.dataPosition,
                viewHolder.postObj.getPostId(),
                ((PostViewHolder) viewHolder).postObj.getAdaptiveUrl("video"),
                viewHolder.pageName,viewHolder.sourcePage, "click",
                viewHolder.abData, viewHolder.postObj.getFeedSourceName(), ((PostViewHolder) viewHolder).postObj.isFromPrefill);
        params.putInt("type",1);//1 enter, 0 exit
        AnalyticsHelper.getInstance().logEvent("trk_video_fullscreen", params);
    }

    private void fireExitFullScreenEvent() {
        if(viewHolder != null) {
            Bundle params = AnalyticsUtil.getVideoBundle(viewHolder.dataPosition,
                    viewHolder.postObj.getPostId(),
                    ((PostViewHolder) viewHolder).postObj.getAdaptiveUrl("video"),
                    viewHolder.pageName,viewHolder.sourcePage, "click", viewHolder.abData,
                    viewHolder.postObj.getFeedSourceName(), ((PostViewHolder) viewHolder).postObj.isFromPrefill);
            params.putInt("type",0);//1 enter, 0 exit
            AnalyticsHelper.getInstance().logEvent("trk_video_fullscreen", params);
        }
    }

    private void fireVideoComplete() {
        CommunityPostVideoPlayer.get().fireVideoComplete(videoSurfaceView);
    }

    private void fireVideoExit() {
        CommunityPostVideoPlayer.get().fireVideoExit(videoSurfaceView, "full-screen end");
    }

    /**
     * Only the VISIBLE case is handled. Each time the controller appears, the exit and mute
     * buttons are shown and the enter-fullscreen button is hidden, since the dialog is already
     * full screen. Hiding the controller leaves these buttons as they are.
     */
    private void handlePlayerControllerVisibility() {
        videoSurfaceView.setControllerVisibilityListener(visibility -> {
            if (visibility == View.VISIBLE) {
                if (exitFullScreen != null) {
                    exitFullScreen.setVisibility(View.VISIBLE);
                }
                if (enterFullScreen != null) {
                    enterFullScreen.setVisibility(View.GONE);
                }
                if (muteBtn != null) {
                    muteBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void resolveDialogOrientation() {
        CommunityPost postObj = ((PostViewHolder) viewHolder).postObj;
        // Landscape is requested only when the image aspect ratio from Utils.getAspectRatio is
        // below 1. For example, 0.56 gives landscape, while 1.0 or more keeps the current
        // orientation.
        if (postObj != null && Utils.getAspectRatio(postObj.getAdaptiveUrl("image")) < 1) {
            if (context != null && context instanceof Activity) {
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    //player state listener
    private void setPlayerStateLister() {
        // Maps ExoPlayer states to the UI. The progress bar shows only while buffering, and the
        // screen is kept on while buffering or ready and released when idle.
        videoSurfaceView.setPlayerStateListener((playerView, playerState) -> {
            switch (playerState) {
                case Player.STATE_ENDED:
                    progressBar.setVisibility(View.GONE);
                    fireVideoComplete();
                    break;
                case Player.STATE_READY:
                    // Volume is reapplied on every READY, so the session-wide mute choice still
                    // holds after each seek or rebuffer.
                    if (SessionCache.getInstance().isMuteVideo()) {
                        videoSurfaceView.getPlayer().setVolume(0f);
                    } else {
                        videoSurfaceView.getPlayer().setVolume(1f);
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    videoSurfaceView.setKeepScreenOn(true);
                    break;
                case Player.STATE_IDLE:
                    progressBar.setVisibility(View.GONE);
                    videoSurfaceView.setKeepScreenOn(false);
                    break;

                case Player.STATE_BUFFERING:
                    if (progressBar != null) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    videoSurfaceView.setKeepScreenOn(true);
                    break;
            }
        });
    }

    private void setUpExitView() {
        exitFullScreen = videoSurfaceView.findViewById(R.id.exo_exit_fullscreen);
        // Shown at once, before the controller listener is set, so the exit button is visible from
        // the start.
        exitFullScreen.setVisibility(View.VISIBLE);
        // The exit is reported while the player view still exists; the analytics event is logged
        // last.
        exitFullScreen.setOnClickListener(v -> {
            fireVideoExit();
            closeFullScreenAndReleaseThePlayer();
            fireExitFullScreenEvent();
        });
    }

    /**
     * Runs before super.onCreate and changes the host activity's window, not the dialog's: the
     * activity's status bar gets the night background colour.
     */
    private void setWindowAttributes() {
        if (context != null && context instanceof Activity) {
            Window window = ((Activity)context).getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(context.getResources().getColor(R.color.app_bg_night));
        }
    }

    /**
     * Order matters. The player view must exist before listeners are attached, and the state
     * listener is set before startPlayer so the first buffering and ready states are seen. muteBtn
     * is looked up inside startPlayer, before the controller listener can use it.
     */
    private void setupPlayerView() {
        RelativeLayout playerParent = findViewById(R.id.playerParent);
        createPlayerView(playerParent);
        setPlayerStateLister();
        setUpExitView();
        startPlayer();
        handlePlayerControllerVisibility();
    }

    private void startPlayer() {
        videoSurfaceView.setVisibleMuteBtn(true);
        videoSurfaceView.setUrl(viewHolder.getVideoUrl());
        videoSurfaceView.startPlayer(((PostViewHolder) viewHolder).postObj.getPostId());
        muteBtn = videoSurfaceView.findViewById(R.id.mute_btn);
        // Seeking after startPlayer resumes at the offset the feed player had reached; a
        // currentPosition of 0 plays from the start.
        videoSurfaceView.getPlayer().seekTo(currentPosition);
    }

    private void watchHomeScreenClick() {
        mHomeWatcher = new HomeWatcher(context);
        // Short and long Home presses both run the same exit sequence as the back button and the
        // exit button.
        mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomeLongPressed() {
                fireVideoExit();
                closeFullScreenAndReleaseThePlayer();
                fireExitFullScreenEvent();
            }

            @Override
            public void onHomePressed() {
                fireVideoExit();
                closeFullScreenAndReleaseThePlayer();
                fireExitFullScreenEvent();
            }
        });

        mHomeWatcher.startWatch();
    }

    @Override
    public void onBackPressed() {
        fireVideoExit();
        closeFullScreenAndReleaseThePlayer();
        fireExitFullScreenEvent();
        // The close step has already dismissed the dialog before the default back handling runs.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window attributes are set before super.onCreate, and the orientation is chosen before
        // the content view is inflated.
        setWindowAttributes();
        super.onCreate(savedInstanceState);
        resolveDialogOrientation();
        setContentView(R.layout.fullscreen_player_layout);
        setupPlayerView();
        fireEnterFullScreenEvent();
        // A failure to start the Home watcher is printed and ignored, leaving the back button and
        // exit button as the ways out.
        try {

            watchHomeScreenClick();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {

        try {

            // Releases the player whenever the dialog stops, so playback does not continue off
            // screen; the Home watcher is stopped afterwards.
            closeFullScreenAndReleaseThePlayer();
            if (mHomeWatcher != null) {
                mHomeWatcher.stopWatch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    /**
     * Public, so the owner can also release playback. Does nothing before the player view has been
     * created, and errors are printed, not thrown.
     */
    public void releasePlayer() {
        try {
            if (videoSurfaceView != null) {
                videoSurfaceView.releasePlayers();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
