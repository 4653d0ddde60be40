/*
 * Hosts one feed video in a fragment. The static play entry releases any fragment already on the
 * view holder, then builds a new one whose arguments carry the URL, page name, post and A/B data,
 * and gives it to the holder. When the view is created, those arguments are read and the
 * RdExoPlayerView is set up and started. Its state events drive the progress bar, keep-screen-on
 * and a fade-in, and are then passed to the holder's listener. Pause and view teardown store the
 * position in PlayerProgressCache by post ID, and resume seeks back to it. setPlayerArgs must run
 * before onCreateView, which copies the tags onto the view.
 */
package com.sylalix.mobile.video.exoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.Player;
import com.sylalix.mobile.R;
import com.sylalix.mobile.appbase.AppContext;
import com.sylalix.mobile.bwutil.BwEstRepo;
import com.sylalix.mobile.bwutil.entity.CQParams;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.constants.AppConstants;
import com.sylalix.mobile.home.views.main.viewholders.post.BasicCardViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.player.PlayerProgressCache;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.HashMap;
import java.util.Map;

public class CustomExoPlayerViewFragment extends Fragment {

    private static final String TAG = CustomExoPlayerViewFragment.class.getSimpleName();
    public static final String VIDEO_URL = "VIDEO_URL";
    public static final String VIDEO_HEIGHT = "VIDEO_HEIGHT";
    /**
     * These custom state codes are not ExoPlayer's four playback states, so they reach the default
     * branch of the state switch and are forwarded unchanged.
     */
    public static final int PLAYER_CUSTOM_STATE_SHARE_ANIMATION = 7;
    public static final int PLAYER_STATE_SWIPE_START_ANIMATION = 8;
    public static final int PLAYER_CUSTOM_STATE_NOTIFICATION_RECOMMENDATION = 9;
    private static final int DEFAULT_FAST_FORWARD_MS = 10000;
    private static final int DEFAULT_REWIND_MS = 10000;
    private Context context;
    @BindView(R.id.progressBar) public ProgressBar progressBar;
    @BindView(R.id.rdExoPlayerView) public RdExoPlayerView videoSurfaceView;
    @BindView(R.id.auto_play_img) public LottieAnimationView autoPlayImg;
    @BindView(R.id.video_frame_layout) public FrameLayout videoFrameLayout;

    private boolean mExoPlayerFullscreen = false;
    private PlayerFullScreenWindowDialog mFullScreenDialog;

    public String mediaUrl;
    public String PAGE_NAME;
    private int videoPlayerHeight;
    private FrameLayout.LayoutParams params;
    /**
     * Shared by every instance and overwritten in each onCreateView, so it holds the post of the
     * most recently created view; startPlayer reads it.
     */
    public static CommunityPost postObj;
    public static final int DEFAULT_VIDEO_HEIGHT_PCT = 60;
    private CommunityPost instancePostObj;
    private Object viewTag;
    private Object dataTag;
    Map<String, String> abData;
    /**
     * Set in onDestroy and onDestroyView; while true, releasePreviousAndCheckCanPlayNext skips the
     * removal transaction.
     */
    private boolean isDestroying;
    private int replayCount = 0;
    /**
     * Stays false until the first READY state, so buffering before the first frame does not show
     * the progress bar; from then on, rebuffering does show it.
     */
    private boolean showPlayWaveGif;
    VideoError videoErrorCallback;
    /**
     * Set by onHiddenChanged and onPause; onResume calls resumePlayer only while it is true.
     */
    private boolean fragStateHidden;
    RdExoPlayerView.RdExoPlayerStateListener playerStateListener;

    /**
     * Returns null when a fragment already on the holder could not be released, which happens when
     * it has no tagged view or is not added. Callers must handle that null.
     */
    public static CustomExoPlayerViewFragment play(PlayerViewHolder holder) {
        CustomExoPlayerViewFragment curPlayer = (CustomExoPlayerViewFragment) holder.getPlayerFragment();
        boolean canPlayNext =  true;
        if (curPlayer != null)
            canPlayNext = curPlayer.releasePreviousAndCheckCanPlayNext(holder.fragmentManager);
        if (canPlayNext) {
            return CustomExoPlayerViewFragment.initAndPlay(holder);
        }
        return null;
    }

    /**
     * An offline-feed post with a recommended quality plays that quality's prefetch URL instead of
     * the holder's URL. A/B data is copied into a HashMap because Bundle needs a Serializable
     * value.
     */
    private static CustomExoPlayerViewFragment initAndPlay(PlayerViewHolder holder) {
        Bundle fragmentBundle = new Bundle();
        String playUrl = holder.getVideoUrl();
        if (holder.postObj != null && holder.postObj.isOfflineFeed() && !TextUtils.isEmpty(holder.postObj.getRecommendedQuality())) {
            playUrl = holder.postObj.getRecommendedPrefetchVideoUrl(holder.postObj.getRecommendedQuality());
        }

        fragmentBundle.putString(VIDEO_URL, playUrl);
        fragmentBundle.putString("page.name", holder.pageName);
        fragmentBundle.putParcelable("post.object", holder.postObj);
        if (holder.abData != null) {
            fragmentBundle.putSerializable("ab.data", new HashMap<>(holder.abData));
        }
        CustomExoPlayerViewFragment customExoPlayerViewFragment = new CustomExoPlayerViewFragment();
        customExoPlayerViewFragment.setArguments(fragmentBundle);
        // The holder is both the state listener and the view tag, and the post is the data tag.
        // They are kept in fields until onCreateView moves them onto the player view.
        customExoPlayerViewFragment.setPlayerArgs(holder, holder, holder.postObj);
        holder.setPlayerFragment(customExoPlayerViewFragment);
        return customExoPlayerViewFragment;
    }

    /**
     * Does its work only when the player view carries a tag. It fires the exit event only for a
     * holder that is not detached, and it releases and returns true only while the fragment is
     * added. The holder is marked removed either way. commitAllowingStateLoss lets the removal run
     * after state has been saved, and any failure is printed and ignored.
     */
    public boolean releasePreviousAndCheckCanPlayNext(IFragmentManager fragmentManager) {
        Object tag = null;
        boolean canPlayNext = false;
        if (videoSurfaceView != null) {
            tag = videoSurfaceView.viewTag;
            if (tag != null) {
                // The tag must be a BasicCardViewHolder, or this cast throws ClassCastException.
                BasicCardViewHolder holder = (BasicCardViewHolder) tag;
                if (!holder.isDetached) {
                    holder.clearShareAnimation();
                }

                if (isAdded()) {
                    if (!holder.isDetached) {
                        fragmentManager.getVideoPlayer().fireVideoExit(videoSurfaceView, "customexp-release");
                    }
                    if (videoSurfaceView != null) {
                        videoSurfaceView.releasePlayers();
                    }
                    canPlayNext = true;
                }
                holder.isFragmentRemoved = true;
                try {
                    // Skipping fragments that are already going away stops a second remove
                    // transaction for the same fragment.
                    if (!isDestroying && !isRemoving() && !isDetached()) {
                        fragmentManager.getSupportFragmentManager().beginTransaction()
                                .setCustomAnimations(R.anim.fade_in_extra, R.anim.fade_out_extra).remove(this).commitAllowingStateLoss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return canPlayNext;
    }

    /**
     * Adds debug text to the card's source-name label: the offline flag, config ID, bandwidth
     * estimate, cache state, and the part of each URL between its last underscore and last dot.
     * For example, a URL ending in video_720.mp4 shows as 720. holder.postObj is read outside the
     * try, so it must not be null.
     */
    private static void displayVideoCacheInformation(PlayerViewHolder holder, String playUrl) {
        if (holder != null) {
            String cachedUrl = PlayerProgressCache.INSTANCE.getBufferedAdaptiveUrl(holder.postObj.getPostId());
            boolean isCached = false;
            // The video counts as cached only when the play URL equals the buffered adaptive URL
            // stored for this post.
            if (!TextUtils.isEmpty(playUrl) && playUrl.equals(cachedUrl)) {
                isCached = true;
            }
            if (holder.itemView != null) {
                CQParams cqParams = BwEstRepo.INST.curCQParams();
                TextView tv = holder.itemView.findViewById(R.id.feed_source_name);
                if (tv != null) {
                    CharSequence text = tv.getText();
                    String txt = text.toString();
                    try {
                        txt = txt + " >> " + ("isOffline - " + holder.postObj.isOfflineFeed());
                        if (!TextUtils.isEmpty(holder.postObj.getConfigId())) {
                            txt = txt + ", order - " + holder.postObj.getConfigId();
                        }
                        if (!TextUtils.isEmpty(cachedUrl)) {
                            // A URL with no dot makes the end index -1, and substring throws. The
                            // catch then keeps the text built so far and the full URLs.
                            cachedUrl = cachedUrl.substring(cachedUrl.lastIndexOf("_") + 1, cachedUrl.lastIndexOf("."));
                        }
                        if (!TextUtils.isEmpty(playUrl)) {
                            playUrl = playUrl.substring(playUrl.lastIndexOf("_") + 1, playUrl.lastIndexOf("."));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The bitrate is divided by 1000 and shown with two decimals, so 2500 becomes
                    // 2.50.
                    txt = txt + ", Latest BW:" + cqParams.getResultBitrateQuality() + ", Bitrate:" + String.format("%.2f",
                            (cqParams.getResultBitrate() * 1.0 / 1000.0)) + " mbps, isCached:" + isCached + ", cachedUrl:" + cachedUrl +
                            ", playUrl:" + playUrl;
                    tv.setText(txt);
                } else {
                    Toast.makeText(AppContext.getInstance(), "This video is cached", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Must be called before the view is created. onCreateView copies tag and dataTag onto the
     * player view, and onDestroyView clears both.
     */
    public void setPlayerArgs(RdExoPlayerView.RdExoPlayerStateListener stateListener, Object tag, Object dataTag) {
        this.playerStateListener = stateListener;
        this.viewTag = tag;
        this.dataTag = dataTag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        View rootView = inflater.inflate(R.layout.exo_video_play_fragment, container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null) {
            // Resets the global isPlayerStart flag each time a fragment with arguments builds its
            // view.
            AppConstants.isPlayerStart = false;
            mediaUrl = getArguments().getString(VIDEO_URL);
            // Bundle.getInt returns 0 for a missing key, and initAndPlay does not put this key.
            videoPlayerHeight = getArguments().getInt(VIDEO_HEIGHT);
            instancePostObj = getArguments().getParcelable("post.object");
            postObj = instancePostObj;
            try {
                // A missing key gives null. A value of the wrong type is caught and leaves abData
                // unset.
                abData = (HashMap) getArguments().getSerializable("ab.data");
            } catch (Exception e) {
                e.printStackTrace();
            }

            PAGE_NAME = getArguments().getString("page.name");
        }

        // Copying the tags onto the view lets releasePreviousAndCheckCanPlayNext and the
        // fullscreen click find the holder later.
        videoSurfaceView.viewTag = viewTag;
        videoSurfaceView.dataTag = dataTag;
        videoSurfaceView.setVisibility(View.VISIBLE);
        videoSurfaceView.setVisibleMuteBtn(true);
        videoSurfaceView.setUrl(mediaUrl);
        ImageView imageView = videoSurfaceView.findViewById(R.id.exo_enter_fullscreen);

        // Opens the fullscreen dialog at the current position, then removes this fragment, which
        // saves progress and releases this player.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayerViewHolder holder = (PlayerViewHolder) videoSurfaceView.viewTag;
                if (holder != null) {
                    mFullScreenDialog = new PlayerFullScreenWindowDialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen, holder,
                            RdExoPlayerView.getCurrentPosition(videoSurfaceView.getPlayer()));
                    mFullScreenDialog.show();
                    removeFragment(holder);
                }
            }

        });

        // The autoplay animation stays visible until the first READY state hides it.
        autoPlayImg.setVisibility(View.VISIBLE);
        if (autoPlayImg != null) {
            autoPlayImg.setAnimation(R.raw.autoplay);
            autoPlayImg.playAnimation();
        }

        videoSurfaceView.setPlayerStateListener(new RdExoPlayerView.RdExoPlayerStateListener() {
            @Override
            public void playerPlayState(RdExoPlayerView playerView, int playbackState) {
                // Each branch updates the UI first and then forwards the same state to
                // playerStateListener, when one is set.
                switch (playbackState) {
                    case Player.STATE_IDLE:
                        progressBar.setVisibility(View.GONE);
                        videoSurfaceView.setKeepScreenOn(false);
                        if (playerStateListener != null) {
                            playerStateListener.playerPlayState(playerView, playbackState);
                        }
                        break;
                    case Player.STATE_BUFFERING:
                        if(progressBar != null && showPlayWaveGif) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                        videoSurfaceView.setKeepScreenOn(true);
                        if (playerStateListener != null) {
                            playerStateListener.playerPlayState(playerView, playbackState);
                        }
                        break;
                    case Player.STATE_READY:
                        // Volume follows the session-wide mute setting each time playback becomes
                        // ready.
                        if (SessionCache.getInstance().isMuteVideo()) {
                            videoSurfaceView.getPlayer().setVolume(0.0f);
                        } else {
                            videoSurfaceView.getPlayer().setVolume(1.0f);
                        }

                        showPlayWaveGif = true;
                        if (null != progressBar) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (null != autoPlayImg) {
                            autoPlayImg.setVisibility(View.GONE);
                        }

                        // Fades in from the zero alpha set before start over 400 ms. The black
                        // background is applied only if the fragment is still added when the fade
                        // ends.
                        videoSurfaceView.animate().alpha(1f).setDuration(400).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (videoFrameLayout != null && isAdded()) {
                                    videoFrameLayout.setBackgroundColor(Color.BLACK);
                                }
                            }
                        });
                        videoSurfaceView.setKeepScreenOn(true);
                        if (playerStateListener != null) {
                            playerStateListener.playerPlayState(playerView, playbackState);
                        }
                        break;
                    case Player.STATE_ENDED:
                        progressBar.setVisibility(View.GONE);
                        videoSurfaceView.setKeepScreenOn(false);
                        // Completion is reported before the listener hears ENDED, and the replay
                        // count is updated last.
                        fireVideoComplete();
                        if (playerStateListener != null) {
                            playerStateListener.playerPlayState(playerView, playbackState);
                        }
                        handleReplyIfNeeded();
                        break;
                    default:
                        // custom states are forwarded unchanged
                        if (playerStateListener != null) {
                            playerStateListener.playerPlayState(playerView, playbackState);
                        }
                        break;
                }
            }
        });

        // Errors show the progress bar (the IDLE state that follows hides it), print the trace and
        // give videoErrorCallback, when one is set, the URL and height that failed.
        videoSurfaceView.setPlayerErrorListener((playerView, error) -> {
            progressBar.setVisibility(View.VISIBLE);
            error.printStackTrace();
            if (videoErrorCallback != null) {
                videoErrorCallback.errorVideo(mediaUrl, videoPlayerHeight);
            }
        });

        // Fast forward and rewind each move the position by 10 seconds.
        videoSurfaceView.setFastForwardIncrementMs(DEFAULT_FAST_FORWARD_MS);
        videoSurfaceView.setRewindIncrementMs(DEFAULT_REWIND_MS);
        // Hidden until the READY fade-in, so no blank surface shows while the player loads.
        videoSurfaceView.setAlpha(0f);
        try {
            // Uses the static post, which this view has just set. A failure to start is printed,
            // and the view is still returned.
            videoSurfaceView.startPlayer(postObj.getPostId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    private void fireVideoComplete() {
        CommunityPostVideoPlayer.get().fireVideoComplete(videoSurfaceView);
    }

    /**
     * Counts endings only when auto-scroll on video end is off. Two endings in a row leave
     * replayCount at 2.
     */
    private void handleReplyIfNeeded() {
        if (!Util.isAutoScrollEnabledOnVideoEnd()) {
            ++replayCount;
            setReplayCount(replayCount);
        }
    }

    @Override
    public void onDestroy() {
        isDestroying = true;
        super.onDestroy();
    }

    /**
     * Marks the fragment as going away first, so later release calls skip the removal transaction.
     * It then drops the tags and saves progress before releasing the player.
     */
    @Override
    public void onDestroyView() {
        isDestroying = true;
        viewTag = null;
        dataTag = null;
        releasePlayer();
        super.onDestroyView();
    }

    /**
     * Progress is saved before release, because the position is read from the live player.
     */
    private void releasePlayer() {
        try {
            if (videoSurfaceView != null && videoSurfaceView.getPlayer() != null) {
                savePlayerProgressState();
                videoSurfaceView.releasePlayers();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Releases this player, then runs the shared release path. That path removes the fragment when
     * it is still attached.
     */
    private void removeFragment(PlayerViewHolder holder) {
        releasePlayer();
        releasePreviousAndCheckCanPlayNext(holder.fragmentManager);
    }

    /**
     * Public entry to the same save-and-release path used when the view is torn down.
     */
    public void releasePlayerGracefully() {
        releasePlayer();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.fragStateHidden = hidden;
        super.onHiddenChanged(hidden);
    }

    /**
     * Pausing marks the fragment hidden so onResume restarts playback, and stores the position so
     * onResume can seek back to it.
     */
    @Override
    public void onPause() {
        if (videoSurfaceView != null && videoSurfaceView.getPlayer() != null) {
            videoSurfaceView.pausePlayer();
            fragStateHidden = true;
            savePlayerProgressState();
        }
        super.onPause();
    }

    private void savePlayerProgressState() {
        if (null != instancePostObj && null != videoSurfaceView && videoSurfaceView.getPlayer() != null) {
            long mediaPlayerPosition = RdExoPlayerView.getCurrentPosition(videoSurfaceView.getPlayer());
            PlayerProgressCache.INSTANCE.setPlaybackProgress(instancePostObj.getPostId(), mediaPlayerPosition);
        }
    }

    /**
     * Seeks to the cached position even when the player was not paused. Offline-feed posts always
     * restart at 0: a pause at 15000 ms resumes at 15000 for online posts and at 0 for offline
     * ones.
     */
    @Override
    public void onResume() {

        if (videoSurfaceView != null && videoSurfaceView.getPlayer() != null) {
            if (fragStateHidden) {
                videoSurfaceView.resumePlayer();
            }

            if (instancePostObj != null) {
                long videoProgress = PlayerProgressCache.INSTANCE.getPlaybackProgress(instancePostObj.getPostId());
                if (instancePostObj.isOfflineFeed()) {
                    videoProgress = 0;
                }
                videoSurfaceView.getPlayer().seekTo(videoProgress);
            }
        }
        super.onResume();

    }

    /**
     * Called from the player error listener with the failing media URL and the stored player
     * height.
     */
    public interface VideoError {
        void errorVideo(String string, int n);
    }

    public void setErrorCallback(@NonNull VideoError videoError) {
        videoErrorCallback = videoError;
    }

    /**
     * Counts endings since creation, or since the value was last set; it is updated only while
     * auto-scroll on end is off.
     */
    public int getReplayCount() {
        return replayCount;
    }

    public void setReplayCount(int replayCount) {
        this.replayCount = replayCount;
    }
}
