/*
 * Puts one video player at a time into a list row's video container, whose view id is the row's
 * adapter position plus HACK_ID_PREFIX. The player fragments, the YouTube player, the YouTube
 * wrapper and the last inline ExoPlayer holder are static, so every binder instance shares them,
 * and each play path first removes or releases whatever other player holds them before attaching
 * its own. The clickAction overloads choose between a YouTube fragment and a
 * CustomExoPlayerViewFragment from a type code. playVideoAction routes PlayerViewHolder rows to
 * the YouTube wrapper, an inline RdExoPlayerView or the ExoPlayer fragment. The unBind overloads
 * detach players from rows, and errorVideo swaps a PlayWebViewFragment into the row that
 * playVideoAction last stored, so it relies on playVideoAction having run first.
 */
package com.sylalix.mobile.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.sylalix.mobile.constants.AppConstants;
import com.sylalix.mobile.home.views.main.viewholders.ads.PVLargeAdRecyclerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.YoutubePlayerWrapper;
import com.sylalix.mobile.home.views.wowheaderview.ads.WowPVLargeAdRecyclerViewHolder;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.video.exoplayer.CustomExoPlayerViewFragment;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import java.lang.ref.WeakReference;

/**
 * Instance fields carry one item's URL, height and type code, plus the holder and fragment manager
 * from the last playVideoAction call, while the static fields carry the shared player state.
 * Implementing VideoError lets a CustomExoPlayerViewFragment hand a failed video back through
 * errorVideo.
 */
public class AutoPlayVideoBinder implements CustomExoPlayerViewFragment.VideoError{
    /**
     * Bundle key for the video URL in the arguments of CustomExoPlayerViewFragment and
     * PlayWebViewFragment.
     */
    public final static String VIDEO_URL = "VIDEO_URL";
    /**
     * Bundle key for the video height in the same fragment arguments.
     */
    public final static String VIDEO_HEIGHT = "VIDEO_HEIGHT";
    // Video containers use the adapter position offset by this value as their view id
    public final static int HACK_ID_PREFIX = 123100;
    public final static int REQUIRED_POS_TO_ANIMATE_ICON_STATE = 7;
    private static final String TAG = "AutoPlayVideoBinder";
    /**
     * Written by the YouTube player's fullscreen listener in each YouTube path. It is static, so
     * code can read it without a binder instance.
     */
    public static boolean isFullScreen = false;
    /**
     * Shared by all rows. A play path removes this fragment from wherever it is attached and makes
     * a new one before placing it in another container.
     */
    public static YouTubePlayerSupportFragment youTubePlayerFragment;
    /**
     * Shared ExoPlayer fragment. It is set by clickAction and playWithExoPlayerFragment, and
     * cleared by the release and unBind paths.
     */
    public static CustomExoPlayerViewFragment exoPlayerViewFragment;
    /**
     * Holds the holder whose inline RdExoPlayerView played last. It is weak so that it does not
     * keep a recycled holder alive, and it reads as null once that holder is collected.
     */
    private static WeakReference<PlayerViewHolder> currentExoplayerView;
    /**
     * Fallback fragment that errorVideo places in the failed row's container.
     */
    public static PlayWebViewFragment localWebViewFrag;
    /**
     * The player handed over by the most recent successful YouTube initialization in clickAction.
     */
    public static YouTubePlayer youTubePlayer;
    /**
     * Set by playVideoAction. errorVideo uses its container and adapter position to place the
     * web-view fragment.
     */
    PlayerViewHolder videoRecyclerViewHolder;
    /**
     * Static flag that is reset to false each time a YouTube path starts.
     */
    public static boolean cantPlayWithExo;
    /**
     * Wrapper returned by YoutubePlayerWrapper.play. It is released and cleared before any
     * ExoPlayer path plays, and by unBind.
     */
    public static YoutubePlayerWrapper customYouTubePlayerView;
    private Activity activity;
    private String videoUrl;
    /**
     * Type code that picks the player in the clickAction overloads that take no explicit type.
     */
    private String videoType;
    private int videoHeight;
    private boolean videoPlayFlag = false;
    /**
     * Public and overwritten by each playVideoAction call with the holder's fragment manager;
     * errorVideo commits its transactions through it.
     */
    public IFragmentManager iFragmentManager;
    /**
     * Copied from the holder's pageName on each playVideoAction call.
     */
    String PAGE_NAME;

    /**
     * Works out the type code from the URL. A URL ending in ".mp4", in any letter case, gets "98"
     * and goes through the ExoPlayer fragment; anything else gets "99" and goes through YouTube.
     * For example, "clip.MP4" gives "98", while a YouTube id gives "99".
     */
    public AutoPlayVideoBinder(Activity activity, String videoUrl, int videoHeight) {
        this.videoUrl = videoUrl;
        this.activity = activity;
        this.videoHeight = videoHeight;
        // The default also covers a null or empty URL. clickAction returns before reading the code
        // in that case.
        videoType = "99";
        if(!TextUtils.isEmpty(videoUrl) && videoUrl.toLowerCase().endsWith(".mp4")) {
            videoType = "98";
        }
    }

    /**
     * Leaves videoUrl and videoType null. TextUtils.isEmpty treats null as empty, so every
     * clickAction overload returns at once on such an instance, and only playVideoAction, unBind
     * and errorVideo do work on it.
     */
    public AutoPlayVideoBinder(Activity activity) {
        this.activity = activity;

    }

    /**
     * Plays this binder's video in an AutoPlayVideoRecyclerViewHolder row. Code "99" removes any
     * attached ExoPlayer fragment, replaces the shared YouTube fragment with a fresh one, attaches
     * it and then initializes it. Code "98" removes both shared fragments and attaches a new
     * ExoPlayer fragment built from the URL and height. Any exception is printed and ignored, so a
     * failed click leaves the row without a player.
     */
    public void clickAction(View view, IFragmentManager iFragmentManager, AutoPlayVideoRecyclerViewHolder autoPlayVideoRecyclerViewHolder) {
        try {
            if(TextUtils.isEmpty(videoUrl))
                return;
            // Clears any view left by an earlier player before the container receives a new
            // fragment.
            autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
            if (videoType.equals("99")) {
                if (autoPlayVideoRecyclerViewHolder.videoContainer.getChildCount() == 0) {
                    // Creates the shared fragment when none exists yet, so the isAdded check below
                    // always has an instance to test.
                    if(youTubePlayerFragment == null) {
                        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                        videoPlayFlag = true;
                    }
                    // Only one player may occupy the shared slots, so an attached ExoPlayer
                    // fragment is removed and forgotten before YouTube starts.
                    if (exoPlayerViewFragment != null && exoPlayerViewFragment.isAdded()) {
                        iFragmentManager.getSupportFragmentManager().
                                beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                        exoPlayerViewFragment = null;
                    }

                    // An attached YouTube fragment may sit in another row's container. It is
                    // removed and dropped, and the block below builds a fresh instance for this
                    // row.
                    if (youTubePlayerFragment.isAdded()) {
                        iFragmentManager.getSupportFragmentManager().
                                beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                        autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
                        youTubePlayerFragment = null;
                        videoPlayFlag = true;
                    }
                    if (youTubePlayerFragment == null) {
                        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                        videoPlayFlag = true;
                    }
                    try {
                        autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
                        if (iFragmentManager != null && !youTubePlayerFragment.isAdded()) {
                            // The container id is the adapter position plus HACK_ID_PREFIX; for
                            // example, position 3 gives id 123103. replace clears whatever
                            // fragment that container held.
                            iFragmentManager.getSupportFragmentManager().beginTransaction().replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition()+HACK_ID_PREFIX, youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                    android.R.anim.fade_out).commit();
                            // initialize runs after the commit is queued. Its listener fires
                            // later, once the player service answers, and the binder's videoUrl is
                            // read at that time.
                            youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                                @Override
                                public void onInitializationFailure(YouTubePlayer.Provider arg0,
                                                                    YouTubeInitializationResult arg1) {
                                    // Both outcomes reset AppConstants.isPlayerStart, so a failed
                                    // start does not leave it set.
                                    AppConstants.isPlayerStart = false;
                                    if(activity != null){
                                        Toast.makeText(activity, "Please install youtube to play videos", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onInitializationSuccess(YouTubePlayer.Provider arg0,
                                                                    YouTubePlayer player, boolean arg2) {
                                    AppConstants.isPlayerStart = false;
                                    youTubePlayer = player;
                                    // videoUrl is passed to loadVideo unchanged, so on this path
                                    // it has to already be a YouTube video id.
                                    player.loadVideo(videoUrl);
                                    // A value of 0 clears all fullscreen control flags on the
                                    // player.
                                    youTubePlayer.setFullscreenControlFlags(0);
                                    youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                        @Override
                                        public void onFullscreen(boolean b) {
                                            // Mirrors the player's fullscreen state into the
                                            // static flag.
                                            isFullScreen = b;
                                        }
                                    });
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (videoType.equals("98")) {
                // Makes sure a YouTube fragment instance exists, so the isAdded check below needs
                // no null test.
                if(youTubePlayerFragment == null) {
                    youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                }

                // Builds the ExoPlayer fragment with this item's height and URL as arguments when
                // none is shared yet.
                if(exoPlayerViewFragment == null){
                    Bundle bundle = new Bundle();
                    bundle.putInt(VIDEO_HEIGHT, videoHeight);
                    bundle.putString(VIDEO_URL, videoUrl);
                    exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                    exoPlayerViewFragment.setArguments(bundle);
                }

                // An attached ExoPlayer fragment may be playing another item. It is removed and
                // dropped, and the block below rebuilds it with this binder's URL and height.
                if (exoPlayerViewFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    exoPlayerViewFragment = null;
                }

                // Removes the YouTube fragment if it is attached, so it cannot play alongside the
                // ExoPlayer fragment.
                if (youTubePlayerFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    youTubePlayerFragment = null;
                }

                if(exoPlayerViewFragment == null){
                    Bundle bundle = new Bundle();
                    bundle.putInt(VIDEO_HEIGHT, videoHeight);
                    bundle.putString(VIDEO_URL, videoUrl);
                    exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                    exoPlayerViewFragment.setArguments(bundle);
                }

                // Attaches the ExoPlayer fragment only when a fragment manager was given and the
                // instance is not yet attached.
                if (iFragmentManager != null && !exoPlayerViewFragment.isAdded()) {
                    autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
                    iFragmentManager.getSupportFragmentManager().beginTransaction().
                            replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition()+HACK_ID_PREFIX, exoPlayerViewFragment).
                            setCustomAnimations(android.R.anim.fade_in,
                                    android.R.anim.fade_out).commit();
                }

            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as the overload for AutoPlayVideoRecyclerViewHolder, but the caller passes the
     * type. "99" uses YouTube and "EXOPLAYER" uses the ExoPlayer fragment; any other value only
     * empties the container. Exceptions here are caught and discarded without printing.
     */
    public void clickAction(View view, IFragmentManager iFragmentManager, LiveNewsVideoViewHolder autoPlayVideoRecyclerViewHolder, String videoTypeToPlay) {
        try {
            if(TextUtils.isEmpty(videoUrl))
                return;
            autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
            if (videoTypeToPlay.equals("99")) {
                // Resets the shared flag whenever this overload takes the YouTube path.
                cantPlayWithExo = false;
                if (autoPlayVideoRecyclerViewHolder.videoContainer.getChildCount() == 0) {
                    if (youTubePlayerFragment == null) {
                        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                        videoPlayFlag = true;
                    }

                    if (exoPlayerViewFragment != null && exoPlayerViewFragment.isAdded()) {
                        iFragmentManager.getSupportFragmentManager().
                                beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                        exoPlayerViewFragment = null;
                    }

                    if (youTubePlayerFragment.isAdded()) {
                        iFragmentManager.getSupportFragmentManager().
                                beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                        autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
                        youTubePlayerFragment = null;
                        videoPlayFlag = true;
                    }

                    if (youTubePlayerFragment == null) {
                        youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                        videoPlayFlag = true;
                    }

                    try {
                        autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
                        if (iFragmentManager != null && !youTubePlayerFragment.isAdded()) {
                            iFragmentManager.getSupportFragmentManager().beginTransaction().replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition() + HACK_ID_PREFIX, youTubePlayerFragment)
                                    .setCustomAnimations(android.R.anim.fade_in,
                                            android.R.anim.fade_out).commit();
                            youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                                @Override
                                public void onInitializationFailure(YouTubePlayer.Provider arg0,
                                                                    YouTubeInitializationResult arg1) {
                                    AppConstants.isPlayerStart = false;
                                    if (activity != null) {
                                        Toast.makeText(activity, "Please install youtube to play videos", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onInitializationSuccess(YouTubePlayer.Provider arg0,
                                                                    YouTubePlayer player, boolean arg2) {
                                    AppConstants.isPlayerStart = false;
                                    youTubePlayer = player;
                                    // Pulls the video code out of the stored URL via Util before
                                    // loading, so this path is given a YouTube link rather than a
                                    // bare id.
                                    String youtubeUrl = Util.extractVideoCodeFromYoutubeUrl(videoUrl);
                                    player.loadVideo(youtubeUrl);
                                    youTubePlayer.setFullscreenControlFlags(0);
                                    youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                        @Override
                                        public void onFullscreen(boolean b) {
                                            isFullScreen = b;
                                        }
                                    });
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else if (videoTypeToPlay.equals("EXOPLAYER")) {
                if (youTubePlayerFragment == null) {
                    youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                }

                if (exoPlayerViewFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(VIDEO_HEIGHT, videoHeight);
                    bundle.putString(VIDEO_URL, videoUrl);
                    exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                    exoPlayerViewFragment.setArguments(bundle);
                }

                if (exoPlayerViewFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    exoPlayerViewFragment = null;
                }

                if (youTubePlayerFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    youTubePlayerFragment = null;
                }

                if (exoPlayerViewFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(VIDEO_HEIGHT, videoHeight);
                    bundle.putString(VIDEO_URL, videoUrl);
                    exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                    exoPlayerViewFragment.setArguments(bundle);
                }

                if (iFragmentManager != null && !exoPlayerViewFragment.isAdded()) {
                    autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
                    iFragmentManager.getSupportFragmentManager().beginTransaction().
                            replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition() + HACK_ID_PREFIX, exoPlayerViewFragment).
                            setCustomAnimations(android.R.anim.fade_in,
                                    android.R.anim.fade_out).commit();
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Variant for PVLargeAdRecyclerViewHolder. It has no outer try and does not empty the
     * container first, so the YouTube path runs only when the container has no children, and a
     * second click while a player is showing does nothing.
     */
    @Deprecated
    public void clickAction(View view, IFragmentManager iFragmentManager, PVLargeAdRecyclerViewHolder autoPlayVideoRecyclerViewHolder) {
        if(TextUtils.isEmpty(videoUrl))
            return;
        if (videoType.equals("99")) {
            if (autoPlayVideoRecyclerViewHolder.videoContainer.getChildCount() == 0) {
                if(youTubePlayerFragment == null) {
                    youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                }

                if (exoPlayerViewFragment != null && exoPlayerViewFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    exoPlayerViewFragment = null;
                }

                if (youTubePlayerFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    youTubePlayerFragment = null;
                }
                if (youTubePlayerFragment == null) {
                    youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                }
                try {
                    if (iFragmentManager != null && !youTubePlayerFragment.isAdded()) {
                        iFragmentManager.getSupportFragmentManager().beginTransaction().replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition()+HACK_ID_PREFIX, youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                            @Override
                            public void onInitializationFailure(YouTubePlayer.Provider arg0,
                                                                YouTubeInitializationResult arg1) {
                                // Logs the name of the initialization result before falling back
                                // to an external player.
                                Log.e(TAG, arg1.name());
                                AppConstants.isPlayerStart = false;
                                // If YouTube initialization fails, this falls back in order: a
                                // YouTube play-video intent when one resolves, then a generic
                                // ACTION_VIEW on the URL, then a toast when no activity can handle
                                // that intent.
                                if (YouTubeIntents.canResolvePlayVideoIntent(activity)) {
                                    activity.startActivity(YouTubeIntents.createPlayVideoIntent(activity, videoUrl));
                                }else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                                    try {
                                        activity.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Log.e(TAG, "No activity to view video", e);
                                        Toast.makeText(activity, "Please install youtube to play videos", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onInitializationSuccess(YouTubePlayer.Provider arg0,
                                                                YouTubePlayer player, boolean arg2) {
                                AppConstants.isPlayerStart = false;
                                youTubePlayer = player;
                                // Loads videoUrl as given, as in the first overload, with no code
                                // extraction.
                                player.loadVideo(videoUrl);
                                youTubePlayer.setFullscreenControlFlags(0);
                                youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                    @Override
                                    public void onFullscreen(boolean b) {
                                        isFullScreen = b;
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (videoType.equals("98")) {
            // Prepares both fragments, as in the "98" branch of the first overload, so the isAdded
            // checks below have instances to test.
            if(youTubePlayerFragment == null) {
                youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            }
            if (exoPlayerViewFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putInt(VIDEO_HEIGHT, videoHeight);
                bundle.putString(VIDEO_URL, videoUrl);
                exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                exoPlayerViewFragment.setArguments(bundle);
            }

            if (exoPlayerViewFragment.isAdded()) {
                iFragmentManager.getSupportFragmentManager().
                        beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out).commit();
                exoPlayerViewFragment = null;
            }

            if (youTubePlayerFragment.isAdded()) {
                iFragmentManager.getSupportFragmentManager().
                        beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out).commit();
                youTubePlayerFragment = null;
            }

            if (exoPlayerViewFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putInt(VIDEO_HEIGHT, videoHeight);
                bundle.putString(VIDEO_URL, videoUrl);
                exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                exoPlayerViewFragment.setArguments(bundle);
            }

            // Unlike the first overload, there is no isAdded check here. The fragment is either
            // freshly built or was already unattached at this point.
            if (iFragmentManager != null) {
                iFragmentManager.getSupportFragmentManager().beginTransaction().
                        replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition() + HACK_ID_PREFIX, exoPlayerViewFragment).
                        setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
            }
        }
    }

    /**
     * Variant for WowPVLargeAdRecyclerViewHolder. Its logic matches the PV overload above,
     * including the external-player fallback and the empty-container check.
     */
    public void clickAction(View view, IFragmentManager iFragmentManager, WowPVLargeAdRecyclerViewHolder autoPlayVideoRecyclerViewHolder) {
        if(TextUtils.isEmpty(videoUrl))
            return;
        if (videoType.equals("99")) {
            if (autoPlayVideoRecyclerViewHolder.videoContainer.getChildCount() == 0) {
                if(youTubePlayerFragment == null) {
                    youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                }

                if (exoPlayerViewFragment != null && exoPlayerViewFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    exoPlayerViewFragment = null;
                }

                if (youTubePlayerFragment.isAdded()) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    youTubePlayerFragment = null;
                }
                if (youTubePlayerFragment == null) {
                    youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
                }
                try {
                    if (iFragmentManager != null && !youTubePlayerFragment.isAdded()) {
                        iFragmentManager.getSupportFragmentManager().beginTransaction().replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition()+HACK_ID_PREFIX, youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                        youTubePlayerFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
                            @Override
                            public void onInitializationFailure(YouTubePlayer.Provider arg0,
                                                                YouTubeInitializationResult arg1) {
                                // Logs the failure reason before trying the YouTube app, then a
                                // generic viewer, then a toast.
                                Log.e(TAG, arg1.name());
                                AppConstants.isPlayerStart = false;
                                if (YouTubeIntents.canResolvePlayVideoIntent(activity)) {
                                    activity.startActivity(YouTubeIntents.createPlayVideoIntent(activity, videoUrl));
                                }else {
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
                                    try {
                                        activity.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Log.e(TAG, "No activity to view video", e);
                                        Toast.makeText(activity, "Please install youtube to play videos", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onInitializationSuccess(YouTubePlayer.Provider arg0,
                                                                YouTubePlayer player, boolean arg2) {
                                AppConstants.isPlayerStart = false;
                                youTubePlayer = player;
                                player.loadVideo(videoUrl);
                                youTubePlayer.setFullscreenControlFlags(0);
                                youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                                    @Override
                                    public void onFullscreen(boolean b) {
                                        isFullScreen = b;
                                    }
                                });
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (videoType.equals("98")) {
            if(youTubePlayerFragment == null) {
                youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
            }

            if (exoPlayerViewFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putInt(VIDEO_HEIGHT, videoHeight);
                bundle.putString(VIDEO_URL, videoUrl);
                exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                exoPlayerViewFragment.setArguments(bundle);
            }

            if (exoPlayerViewFragment.isAdded()) {
                iFragmentManager.getSupportFragmentManager().
                        beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out).commit();
                exoPlayerViewFragment = null;
            }

            if (youTubePlayerFragment.isAdded()) {
                iFragmentManager.getSupportFragmentManager().
                        beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                        android.R.anim.fade_out).commit();
                youTubePlayerFragment = null;
            }

            if (exoPlayerViewFragment == null) {
                Bundle bundle = new Bundle();
                bundle.putInt(VIDEO_HEIGHT, videoHeight);
                bundle.putString(VIDEO_URL, videoUrl);
                exoPlayerViewFragment = new CustomExoPlayerViewFragment();
                exoPlayerViewFragment.setArguments(bundle);
            }

            // Places the rebuilt ExoPlayer fragment in this row's container when a fragment
            // manager is available.
            if (iFragmentManager != null) {
                iFragmentManager.getSupportFragmentManager().beginTransaction().
                        replace(autoPlayVideoRecyclerViewHolder.getAdapterPosition() + HACK_ID_PREFIX, exoPlayerViewFragment).
                        setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
            }
        }
    }

    /**
     * Entry point for PlayerViewHolder rows. It first records the holder's fragment manager, the
     * holder itself and the page name, because errorVideo later relies on them, and then
     * dispatches on the type. Types other than "99" and "EXOPLAYER" do nothing further. Exceptions
     * from the play paths are printed and swallowed.
     */
    public void playVideoAction(PlayerViewHolder holder, String videoType) throws IllegalArgumentException{

        iFragmentManager = holder.fragmentManager;
        videoRecyclerViewHolder = holder;
        this.PAGE_NAME = holder.pageName;
        try {
            if (videoType.equals("99")) {
                holder.videoContainer.removeAllViews();
                playWithYoutube(holder);
            } else if(videoType.equals("EXOPLAYER")) {
                // Holders flagged usesExoPlayerView play inline, and their container is left as it
                // is. The fragment path empties the container first, like the YouTube path.
                if(holder.usesExoPlayerView){
                    playWithExoPlayer(holder);
                }else{
                    holder.videoContainer.removeAllViews();
                    playWithExoPlayerFragment(holder);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Stops the YouTube wrapper and the ExoPlayer fragment, then hands RdExoPlayerView.play the
     * new holder together with the holder that played last. That previous holder is null if there
     * was none or it has been collected. The new holder then becomes the weakly held current one.
     */
    private void playWithExoPlayer(PlayerViewHolder holder){
        releaseYoutubePlayer();
        releaseExoPlayerFragment();

        PlayerViewHolder currentlyPlaying = null;
        if(currentExoplayerView != null){
            currentlyPlaying = currentExoplayerView.get();
        }

        RdExoPlayerView.play(holder, currentlyPlaying);
        currentExoplayerView = new WeakReference<>(holder);
    }

    /**
     * Stops the YouTube wrapper and any inline player, and releases a fragment still bound to
     * another holder when that holder allows it. It then keeps whatever fragment
     * CustomExoPlayerViewFragment.play returns for this holder.
     */
    private void playWithExoPlayerFragment(PlayerViewHolder holder){
        releaseYoutubePlayer();
        releaseExoPlayerView();

        if(holder != null) {
            releasePastPlayerIfNeeded(holder);
        }

        exoPlayerViewFragment = CustomExoPlayerViewFragment.play(holder);
    }

    /**
     * Resets cantPlayWithExo, stops both ExoPlayer kinds, and shows the holder's progress bar if
     * it has one. It then passes the previous wrapper to YoutubePlayerWrapper.play and keeps the
     * wrapper it returns for the next release.
     */
    private void playWithYoutube(PlayerViewHolder holder){
        cantPlayWithExo = false;

        releaseExoPlayerFragment();
        releaseExoPlayerView();

        if (holder.progressBar != null) {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        customYouTubePlayerView = YoutubePlayerWrapper.play(holder, customYouTubePlayerView);
    }

    /**
     * Releases the shared fragment only when its surface view carries a tag. The tag is cast to
     * PlayerViewHolder, and that holder's fragment manager is passed to
     * releasePreviousAndCheckCanPlayNext. If the view or the tag is null, the static reference is
     * kept.
     */
    private void releaseExoPlayerFragment(){
        if (exoPlayerViewFragment != null) {
            RdExoPlayerView playerView = exoPlayerViewFragment.videoSurfaceView;
            if (playerView != null){
                Object viewTag = playerView.viewTag;
                if(viewTag != null){
                    exoPlayerViewFragment.releasePreviousAndCheckCanPlayNext(((PlayerViewHolder)viewTag).fragmentManager);
                    exoPlayerViewFragment = null;
                }
            }
        }
    }

    /**
     * Acts only when the last inline holder is still reachable and uses the inline view. It fires
     * the exit event with its label before releasing that holder's players. The weak reference
     * itself is kept, so a later playWithExoPlayer still passes this holder to
     * RdExoPlayerView.play as the previous one.
     */
    private void releaseExoPlayerView(){
        PlayerViewHolder holder = currentExoplayerView == null?null:currentExoplayerView.get();
        if(holder != null && holder.usesExoPlayerView){
            CommunityPostVideoPlayer.get().fireVideoExit(holder.exoPlayer, "explayer-release-auto");
            holder.exoPlayer.releasePlayers();
        }
    }

    /**
     * Releases the wrapper and clears the static reference, so the next YouTube play starts from
     * null.
     */
    private void releaseYoutubePlayer(){
        if (customYouTubePlayerView != null){
            customYouTubePlayerView.release();
            customYouTubePlayerView = null;
        }
    }

    /**
     * Releases the shared fragment only when it is bound, through its surface view's tag, to a
     * different holder whose canReleasePlayerForTheNextVideoPlay is true. A fragment already bound
     * to this holder, or to a holder that forbids release, keeps playing.
     */
    public void releasePastPlayerIfNeeded(PlayerViewHolder holder){
        if (exoPlayerViewFragment != null
                && exoPlayerViewFragment.videoSurfaceView != null
                && exoPlayerViewFragment.videoSurfaceView.viewTag != null
                && exoPlayerViewFragment.videoSurfaceView.viewTag != holder
                && ((PlayerViewHolder)exoPlayerViewFragment.videoSurfaceView.viewTag) != null
                && ((PlayerViewHolder)exoPlayerViewFragment.videoSurfaceView.viewTag).canReleasePlayerForTheNextVideoPlay
        ) {

            releaseExoPlayerFragment();
        }
    }

    /**
     * When the shared fragment is bound to this holder, only the static reference is dropped; no
     * release call is made on it. The YouTube wrapper is released whichever holder is passed,
     * including null.
     */
    public void unBind(PlayerViewHolder holder){
        if (holder != null){
            if (exoPlayerViewFragment != null
                    && exoPlayerViewFragment.videoSurfaceView != null
                    && exoPlayerViewFragment.videoSurfaceView.viewTag != null
                    && exoPlayerViewFragment.videoSurfaceView.viewTag == holder
            ){
                exoPlayerViewFragment = null;
            }
        }

        if (customYouTubePlayerView != null){
            customYouTubePlayerView.release();
            customYouTubePlayerView = null;
        }
    }

    /**
     * Acts only when the row's container has children. An attached ExoPlayer fragment is removed
     * first; otherwise an attached YouTube fragment is removed. The ExoPlayer reference is cleared
     * only when a fragment manager was given, and exceptions are discarded.
     */
    public void unBind(LiveNewsVideoViewHolder autoPlayVideoRecyclerViewHolder, IFragmentManager iFragmentManager) {
        try {
            if (autoPlayVideoRecyclerViewHolder.videoContainer.getChildCount() > 0) {
                if (exoPlayerViewFragment != null && ((Fragment) exoPlayerViewFragment).isAdded()) {
                    if (iFragmentManager != null) {
                        iFragmentManager.getSupportFragmentManager().
                                beginTransaction().remove((Fragment) exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                        exoPlayerViewFragment = null;
                    }
                    // Empties the container right after removing the ExoPlayer fragment; the call
                    // after the if-else empties it on both branches.
                    autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
                } else {
                    if (youTubePlayerFragment != null && ((Fragment) youTubePlayerFragment).isAdded()) {
                        if (iFragmentManager != null) {
                            iFragmentManager.getSupportFragmentManager().
                                    beginTransaction().remove((Fragment) youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                    android.R.anim.fade_out).commit();
                            videoPlayFlag = true;
                        }
                        // The YouTube reference is dropped even without a fragment manager. The
                        // next play path then builds a new instance instead of reusing this one.
                        youTubePlayerFragment = null;
                    }
                }
                autoPlayVideoRecyclerViewHolder.videoContainer.removeAllViews();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Detach logic for PV rows. It runs only when the container has children, removes an attached
     * ExoPlayer fragment in preference to the YouTube one, and leaves the container's views in
     * place.
     */
    public void unBind(PVLargeAdRecyclerViewHolder autoPlayVideoRecyclerViewHolder, IFragmentManager iFragmentManager) {
        if (autoPlayVideoRecyclerViewHolder.videoContainer.getChildCount() > 0) {
            if (exoPlayerViewFragment != null && exoPlayerViewFragment.isAdded()) {
                if (iFragmentManager != null) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    exoPlayerViewFragment = null;
                }
            } else {
                if (youTubePlayerFragment != null && youTubePlayerFragment.isAdded()) {
                    if (iFragmentManager != null) {
                        iFragmentManager.getSupportFragmentManager().
                                beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                    }
                    youTubePlayerFragment = null;
                }
            }
        }
    }

    /**
     * Same detach logic as the PV overload, for Wow rows.
     */
    public void unBind(WowPVLargeAdRecyclerViewHolder autoPlayVideoRecyclerViewHolder, IFragmentManager iFragmentManager) {
        if (autoPlayVideoRecyclerViewHolder.videoContainer.getChildCount() > 0) {
            if (exoPlayerViewFragment != null && exoPlayerViewFragment.isAdded()) {
                if (iFragmentManager != null) {
                    iFragmentManager.getSupportFragmentManager().
                            beginTransaction().remove(exoPlayerViewFragment).setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
                    exoPlayerViewFragment = null;
                }
            } else {
                if (youTubePlayerFragment != null && youTubePlayerFragment.isAdded()) {
                    if (iFragmentManager != null) {
                        iFragmentManager.getSupportFragmentManager().
                                beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                                android.R.anim.fade_out).commit();
                    }
                    youTubePlayerFragment = null;
                }
            }
        }
    }

    /**
     * Replaces a failed ExoPlayer video with a PlayWebViewFragment for the same URL. It uses the
     * remove-then-rebuild pattern of the play paths: any attached web-view or YouTube fragment is
     * removed, a new web-view fragment is built with the URL and height from the callback, and it
     * is placed in the container of the holder stored by playVideoAction.
     */
    @Override
    public void errorVideo(String url, int height) {
        // The local variable shadows the field, so the bundle gets the callback's height rather
        // than the height given to the constructor.
        int videoHeight = height;
        Log.e("Video error", "Got callback");
        if(youTubePlayerFragment == null) {
            youTubePlayerFragment = YouTubePlayerSupportFragment.newInstance();
        }

        if(localWebViewFrag == null){
            Bundle bundle = new Bundle();
            bundle.putInt(VIDEO_HEIGHT, videoHeight);
            bundle.putString(VIDEO_URL, url);
            localWebViewFrag = new PlayWebViewFragment();
            localWebViewFrag.setArguments(bundle);
        }

        if (localWebViewFrag.isAdded()) {
            iFragmentManager.getSupportFragmentManager().
                    beginTransaction().remove(localWebViewFrag).setCustomAnimations(android.R.anim.fade_in,
                    android.R.anim.fade_out).commit();
            localWebViewFrag = null;
        }

        if (youTubePlayerFragment.isAdded()) {
            iFragmentManager.getSupportFragmentManager().
                    beginTransaction().remove(youTubePlayerFragment).setCustomAnimations(android.R.anim.fade_in,
                    android.R.anim.fade_out).commit();
            youTubePlayerFragment = null;
        }

        if(localWebViewFrag == null){
            Bundle bundle = new Bundle();
            bundle.putInt(VIDEO_HEIGHT, videoHeight);
            bundle.putString(VIDEO_URL, url);
            localWebViewFrag = new PlayWebViewFragment();
            localWebViewFrag.setArguments(bundle);
        }

        // Uses the fragment manager and holder recorded by playVideoAction; the id is that
        // holder's adapter position plus HACK_ID_PREFIX, as in the play paths.
        if (iFragmentManager != null && !localWebViewFrag.isAdded()) {
            videoRecyclerViewHolder.videoContainer.removeAllViews();
            iFragmentManager.getSupportFragmentManager().beginTransaction().
                    replace(videoRecyclerViewHolder.getAdapterPosition() + HACK_ID_PREFIX, localWebViewFrag).
                    setCustomAnimations(android.R.anim.fade_in,
                            android.R.anim.fade_out).commit();
        }
    }
}
