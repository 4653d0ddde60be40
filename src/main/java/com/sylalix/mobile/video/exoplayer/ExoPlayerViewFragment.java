/*
 * Plays one video URL in a fragment with ExoPlayer, choosing an MP4, HLS or
 * YouTubeExtractor-resolved source from substrings of the URL. onCreateView reads the URL and
 * height from the arguments, sizes the frame, wires the controller buttons (mute, fullscreen,
 * error fallback), builds a fresh player and hands it to playExoPlayerVideo. The shared
 * playerListener drives the spinner, the autoplay animation, keep-screen-on and the static
 * AutoPlayVideoBinder.cantPlayWithExo flag from player state and errors. Fullscreen moves the same
 * PlayerView between videoFrameLayout and a fullscreen Dialog, so each open must be paired with a
 * close. Lifecycle callbacks pause, resume and finally release the single player instance.
 */
package com.sylalix.mobile.video.exoplayer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;
import com.sylalix.mobile.R;
import com.sylalix.mobile.constants.AppConstants;
import com.sylalix.mobile.exoplayer2.ExoplayerCache;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.utils.typeface.TypefaceUtils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.FullscreenVideoActivity;

import java.util.Formatter;
import java.util.Locale;

@Deprecated
public class ExoPlayerViewFragment extends Fragment {

    /**
     * Percentage of screen height returned by getHeightPct when the URL has no usable size suffix.
     */
    public static final int DEFAULT_VIDEO_HEIGHT_PCT = 60;
    private static final String AppName = "Android ExoPlayer";
    /**
     * One meter shared by every instance; only factories built by buildDataSourceFactory with the
     * flag set report transfers to it.
     */
    private static final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter BANDWIDTH_METER = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
    /**
     * Passed as the origin_previous extra when the error text opens FullscreenVideoActivity.
     */
    public static final String PAGE_NAME = "videos_list";
    private static final String TAG = ExoPlayerViewFragment.class.getSimpleName();
    @BindView(R.id.auto_play_img)
    public LottieAnimationView autoPlayImg;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.simpleExoPlayerView)
    public PlayerView videoSurfaceView;
    @BindView(R.id.video_frame_layout)
    public FrameLayout videoFrameLayout;
    VideoError videoErrorCallback;
    public String mediaUrl;
    public String videoHeight;
    /**
     * The Formatter writes into this builder; stringForTime empties it before each format so old
     * text does not pile up.
     */
    private StringBuilder formatBuilder;
    private Context context;
    private Formatter formatter;
    /**
     * True while the PlayerView sits inside mFullScreenDialog; the dialog's back handler checks it
     * before moving the view back.
     */
    private boolean mExoPlayerFullscreen = false;
    private SimpleExoPlayer videoPlayer;
    private Dialog mFullScreenDialog;
    private TextView exoPosition, exoDuration, playerErrorText;
    private DefaultTimeBar exoSeekbar;
    /**
     * Set by addVideoView on the first READY state and cleared when removeVideoView detaches the
     * view, so later READY events do not repeat addVideoView.
     */
    private boolean isVideoViewAdded;
    /**
     * Kept from onHiddenChanged so onResume does not restart playback in a hidden fragment.
     */
    private boolean fragStateHidden;
    private Uri videoUri;
    private FrameLayout.LayoutParams params;
    /**
     * True while muted; the mute button flips it together with the icon and player volume.
     */
    boolean volumeFlag;

    /**
     * Reverses openFullscreenDialog: the view is detached from the dialog first, because a View
     * that still has a parent cannot be added to another ViewGroup, then returned to
     * videoFrameLayout before the dialog is dismissed.
     */
    private void closeFullscreenDialog() {
        showSystemUI();
        ((ViewGroup) videoSurfaceView.getParent()).removeView(videoSurfaceView);
        videoSurfaceView.setPlayer(videoPlayer);
        videoFrameLayout.addView(videoSurfaceView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();
    }

    /**
     * Single listener registered on each new player in onCreateView; it touches views, so it
     * relies on the bound views and context set there.
     */
    Player.EventListener playerListener = new Player.EventListener() {

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Any error hides loading indicators and the play/pause controls so the user is not
            // offered a retry that would hit the same failure.
            if (progressBar != null) progressBar.setVisibility(View.GONE);
            if (autoPlayImg != null) autoPlayImg.setVisibility(View.GONE);
            videoSurfaceView.findViewById(R.id.play_pause_layout).setVisibility(View.GONE);
            // The error text, whose click opens the webview fallback, is shown only when there was
            // a URL to play.
            if (!TextUtils.isEmpty(mediaUrl)) {
                if (playerErrorText != null) {
                    playerErrorText.setVisibility(View.VISIBLE);
                    videoSurfaceView.findViewById(R.id.exo_pause).setVisibility(View.GONE);
                    videoSurfaceView.findViewById(R.id.exo_play).setVisibility(View.GONE);
                }
            }
            // Only source errors carry a source exception
            if (error != null && error.type == ExoPlaybackException.TYPE_SOURCE && !TextUtils.isEmpty(error.getMessage())) {
                // getSourceException is valid only for TYPE_SOURCE errors, which the check above
                // guarantees.
                String errorString = error.getSourceException().getMessage();
                // A source message containing the text "403" sets the static cantPlayWithExo flag,
                // which other code reads, and asks the user to try again.
                if (errorString != null && errorString.contains("403")) {
                    AutoPlayVideoBinder.cantPlayWithExo = true;
                    Toast.makeText(context, R.string.video_try_again, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // The surface starts GONE, so buffering before the first frame shows only the
                    // autoplay animation, not the spinner.
                    if (progressBar != null && videoSurfaceView.getVisibility() == View.VISIBLE)
                        progressBar.setVisibility(View.VISIBLE);
                    if (videoSurfaceView != null) videoSurfaceView.setKeepScreenOn(true);
                    break;
                case Player.STATE_READY:
                    if (videoSurfaceView != null) videoSurfaceView.setKeepScreenOn(true);
                    if (progressBar != null) progressBar.setVisibility(View.GONE);
                    if (autoPlayImg != null) autoPlayImg.setVisibility(View.GONE);
                    // The first READY reveals the surface hidden in onCreateView; the flag stops
                    // later READY events, such as after a seek, from repeating this.
                    if (!isVideoViewAdded && videoSurfaceView != null) addVideoView();
                    break;
                // The screen is allowed to sleep again only when idle or ended; buffering and
                // ready both keep it on.
                case Player.STATE_IDLE:
                case Player.STATE_ENDED:
                    if (videoSurfaceView != null) videoSurfaceView.setKeepScreenOn(false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the surface and makes it fully opaque and focused so the controller can take key
     * input.
     */
    private void addVideoView() {
        isVideoViewAdded = true;
        videoSurfaceView.requestFocus();
        videoSurfaceView.setVisibility(View.VISIBLE);
        videoSurfaceView.setAlpha(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Returns a new DataSource factory.
     *
     * @param bandwidthMeter Whether transfers are reported to the shared bandwidth meter.
     * @return A new DataSource factory.
     */
    private DataSource.Factory buildDataSourceFactory(boolean bandwidthMeter) {
        // The outer factory and its HTTP factory get the same meter, or both get null; the user
        // agent is built by Util.getUserAgent from the context and AppName.
        return new DefaultDataSourceFactory(context,
                bandwidthMeter ? BANDWIDTH_METER : null,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(context, AppName), bandwidthMeter ? BANDWIDTH_METER : null));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the listener's Toast, the YouTube extractor and the data source factories.
        context = getActivity();
        View view = inflater.inflate(R.layout.exo_video_play_fragment, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            AppConstants.isPlayerStart = false;
            // Arguments carry the URL under VIDEO_URL and a pixel height string under
            // VIDEO_HEIGHT.
            mediaUrl = getArguments().getString("VIDEO_URL");
            String btnVideoHeight = getArguments().getString("VIDEO_HEIGHT");
            // getHeightPct reads a percentage from the URL and getWebViewHeight turns it into
            // pixels; the result is non-zero only when the screen height is known.
            int heightFromRes = getWebViewHeight(getHeightPct(mediaUrl));
            if (heightFromRes != 0) {
                // In this branch VIDEO_HEIGHT must hold an integer string, otherwise
                // Integer.parseInt throws; the width -1 is MATCH_PARENT.
                int actualHeight = Integer.parseInt(btnVideoHeight);
                params = new FrameLayout.LayoutParams(-1, actualHeight);
            } else if (getActivity() != null) {
                // Without a known screen height the frame falls back to the card_height dimension.
                int cardHeight = (int) getActivity().getResources().getDimension(R.dimen.card_height);
                params = new FrameLayout.LayoutParams(-1, cardHeight);
            }
            videoFrameLayout.setLayoutParams(params);
            videoFrameLayout.requestLayout();
        }

        videoSurfaceView.setVisibility(View.VISIBLE);

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.US);

        final ImageView exoEnterFullScreen = videoSurfaceView.findViewById(R.id.exo_enter_fullscreen);
        final ImageView exoExitFullScreen = videoSurfaceView.findViewById(R.id.exo_exit_fullscreen);
        final ImageView exoMuteAudio = videoSurfaceView.findViewById(R.id.exo_mute_audio);
        final TextView liveText = videoSurfaceView.findViewById(R.id.live_text);
        // These controls live in the PlayerView's controller layout, so they are looked up through
        // the PlayerView, not the fragment root.
        exoDuration = videoSurfaceView.findViewById(R.id.exo_duration);//TextView
        exoPosition = videoSurfaceView.findViewById(R.id.exo_position);//TextView
        exoSeekbar = videoSurfaceView.findViewById(R.id.exo_progress);//DefaultTimeBar
        TypefaceUtils.setFontSemiBold(liveText, getActivity(), "1");
        if (!TextUtils.isEmpty(mediaUrl)) {
            // A URL containing "m3u8" is treated as a live HLS stream and shows the live label.
            if (mediaUrl.contains("m3u8")) {
                liveText.setVisibility(View.VISIBLE);
            }
        }

        playerErrorText = videoSurfaceView.findViewById(R.id.player_error_text);//TextView
        // Tapping the error text hides the play controls and hands the same URL to
        // FullscreenVideoActivity in webview mode.
        playerErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoSurfaceView.findViewById(R.id.exo_pause).setVisibility(View.GONE);
                videoSurfaceView.findViewById(R.id.exo_play).setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), FullscreenVideoActivity.class);
                intent.putExtra("video.url", mediaUrl);
                intent.putExtra("play.with", "play.with.webview");
                intent.putExtra("origin_previous", PAGE_NAME);
                startActivity(intent);
            }
        });

        exoMuteAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Volume is set only if a player exists; the icon and flag change either way.
                if (!volumeFlag) {
                    exoMuteAudio.setImageResource(R.drawable.ic_volume_off);
                    if (videoPlayer != null) {
                        videoPlayer.setVolume(0f);
                    }
                    volumeFlag = true;
                } else {
                    if (videoPlayer != null) {
                        videoPlayer.setVolume(1f);
                    }
                    exoMuteAudio.setImageResource(R.drawable.ic_volume_on);
                    volumeFlag = false;
                }

            }
        });

        exoEnterFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getActivity() != null) {
                    // A new dialog is built on each enter click; its back handler puts the view
                    // back inline before super.onBackPressed closes the dialog.
                    mFullScreenDialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                        @Override
                        public void onBackPressed() {
                            if (mExoPlayerFullscreen) {
                                if (getActivity() != null) {
                                    exoExitFullScreen.setVisibility(View.GONE);
                                    exoEnterFullScreen.setVisibility(View.VISIBLE);
                                    closeFullscreenDialog();
                                }
                            }
                            super.onBackPressed();
                        }
                    };
                }
                // openFullscreenDialog uses mFullScreenDialog, so it must run after the dialog is
                // assigned above.
                openFullscreenDialog();
                exoExitFullScreen.setVisibility(View.VISIBLE);
                exoEnterFullScreen.setVisibility(View.GONE);
            }
        });

        exoExitFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exoExitFullScreen.setVisibility(View.GONE);
                exoEnterFullScreen.setVisibility(View.VISIBLE);
                closeFullscreenDialog();
                Log.e("Exit Fullscreen", "yes");
            }
        });

        // Fetched again from the inflated root by the same id ButterKnife bound, so the field
        // refers to this view hierarchy.
        videoSurfaceView = view.findViewById(R.id.simpleExoPlayerView);
        videoSurfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        // Kept hidden until the listener's first READY state calls addVideoView.
        videoSurfaceView.setVisibility(View.GONE);

        // The HTTP factory follows redirects that switch between http and https.
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(getContext(), factory);
        // Reads through the shared ExoplayerCache and skips the cache when it errors; this backs
        // only media items the player builds itself, while sources passed to prepare in
        // playExoPlayerVideo carry defaultDataSourceFactory.
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                .setCache(ExoplayerCache.INSTANCE.getCache())
                .setUpstreamDataSourceFactory(factory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        // Releasing any earlier player first means a recreated view does not leave a second player
        // running.
        releasePlayer();
        videoPlayer = new SimpleExoPlayer.Builder(getContext())
                .setMediaSourceFactory(new DefaultMediaSourceFactory(cacheDataSourceFactory))
                .build();
        videoPlayer.addListener(playerListener);
        if (videoSurfaceView != null) {
            // The Lottie autoplay animation plays while loading; a READY state or an error hides
            // it.
            autoPlayImg.setVisibility(View.VISIBLE);
            if (autoPlayImg != null) {
                autoPlayImg.setAnimation(R.raw.autoplay);
                autoPlayImg.playAnimation();
            }
            videoSurfaceView.setPlayer(videoPlayer);
            playExoPlayerVideo(defaultDataSourceFactory);
        } else {
            return null;
        }
        // Fast-forward and rewind buttons jump 5 seconds.
        videoSurfaceView.setFastForwardIncrementMs(5000);
        videoSurfaceView.setRewindIncrementMs(5000);
        return view;
    }

    /**
     * Chooses the source by substring in a fixed order: ".mp4", then "m3u8", then "youtube"; a URL
     * containing both ".mp4" and "m3u8" goes the MP4 way. Empty or other URLs detach the view and
     * leave the player unprepared.
     */
    private void playExoPlayerVideo(final DefaultDataSourceFactory dataSourceFactory) {
        if (!TextUtils.isEmpty(mediaUrl) && mediaUrl.contains(".mp4")) {
            if (videoPlayer != null) {
                videoSurfaceView.setPlayer(videoPlayer);
                MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(mediaUrl));

                videoPlayer.prepare(videoSource);
                videoPlayer.setPlayWhenReady(true);
                // A source that was prepared clears the flag a previous 403 or failed extraction
                // may have set.
                AutoPlayVideoBinder.cantPlayWithExo = false;
            }
        } else if (!TextUtils.isEmpty(mediaUrl) && mediaUrl.contains("m3u8")) {
            MediaSource mediaSource =
                    new HlsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(Uri.parse(mediaUrl));
            videoPlayer.prepare(mediaSource);
            videoPlayer.setPlayWhenReady(true);
            AutoPlayVideoBinder.cantPlayWithExo = false;
        } else if (!TextUtils.isEmpty(mediaUrl) && mediaUrl.contains("youtube")) {
            // Extraction runs asynchronously and the callback comes later, so the player may
            // already be released; the null check before prepare covers that.
            new YouTubeExtractor(context) {
                @Override
                protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta vMeta) {
                    // Only the entry stored under key 18 is used; when it is missing the view is
                    // removed, the static flag is set and the user is asked to retry.
                    if (ytFiles != null && ytFiles.get(18) != null) {
                        MediaSource mediaSource;
                        String videoUrl = ytFiles.get(18).getUrl();
                        // The URL is checked without regard to case: M3U8 URLs get an HLS source,
                        // all others a progressive extractor source.
                        if (videoUrl.toUpperCase().contains("M3U8")) {
                            videoUri = Uri.parse(videoUrl);
                            mediaSource =
                                    new HlsMediaSource.Factory(dataSourceFactory)
                                            .createMediaSource(videoUri);
                        } else {
                            videoUri = Uri.parse(videoUrl);
                            mediaSource = new ExtractorMediaSource(videoUri,
                                    dataSourceFactory, new DefaultExtractorsFactory(), null, null);
                        }
                        if (videoPlayer != null) {
                            videoSurfaceView.setPlayer(videoPlayer);
                            videoPlayer.prepare(mediaSource);
                            videoPlayer.setPlayWhenReady(true);
                            AutoPlayVideoBinder.cantPlayWithExo = false;
                        }
                    } else {
                        removeVideoView(videoSurfaceView);
                        AutoPlayVideoBinder.cantPlayWithExo = true;
                        Toast.makeText(context, R.string.video_try_again, Toast.LENGTH_SHORT).show();
                    }
                }
            }.extract(mediaUrl, true, true);
        } else {
            if (videoSurfaceView != null) {
                removeVideoView(videoSurfaceView);
            }
        }
    }

    /**
     * Requires mFullScreenDialog to have been built by the enter-fullscreen click; the activity
     * window draws its own status bar in the night background color, then the view moves into the
     * dialog at full size.
     */
    private void openFullscreenDialog() {
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.app_bg_night));

        ((ViewGroup) videoSurfaceView.getParent()).removeView(videoSurfaceView);
        mFullScreenDialog.addContentView(videoSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }


    @Override
    public void onDestroy() {
        // The player lives until the fragment is destroyed, not just its view, and is released
        // here.
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        fragStateHidden = hidden;
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onPause() {
        if (videoPlayer != null) {
            // Pausing keeps the player and its position, so onResume can continue where playback
            // stopped.
            videoPlayer.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Playback restarts only if the fragment is not hidden, per the flag kept by
        // onHiddenChanged.
        if (videoPlayer != null && !fragStateHidden) videoPlayer.setPlayWhenReady(true);
        super.onResume();
    }

    /**
     * Nulling the field makes a second call do nothing and lets the null checks elsewhere skip a
     * released player.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    public void setErrorCallback(VideoError videoError) {
        // Stores the callback in videoErrorCallback, replacing any earlier one.
        videoErrorCallback = videoError;
    }

    public interface VideoError {
        void errorVideo(String msg, int errorId);
    }

    /**
     * Percentage to pixels via screen height in dp and density, e.g. 60% of 640 dp at density 2.0
     * is 60 * 640 / 100 * 2 = 768 px. When the cached height is zero it refills from shared
     * preferences once and still returns 0 if nothing is stored.
     */
    private int getWebViewHeight(int heightPct) {
        int actualHeight = 0;
        DisplayUtils displayUtils = DisplayUtils.getInstance();
        if (displayUtils.getHeightPx() == 0) {
            displayUtils.RefillFromSharedPreferences();
        }
        if (displayUtils.getHeightPx() > 0) {
            actualHeight = (int) (heightPct * displayUtils.getScreenHeightInDp() / 100.0f * displayUtils.getScaleDensity());
        }
        return actualHeight;
    }

    /**
     * Takes the text after the last underscore; a leading number before "x" is the height
     * percentage. Example: "clip_70x40.mp4" gives "70x40.mp4", which matches, splits into "70" and
     * "40.mp4", and returns 70.
     */
    private int getHeightPct(String str) {
        int webviewHeightPct = 0;
        if (TextUtils.isEmpty(str)) return DEFAULT_VIDEO_HEIGHT_PCT;
        int beginIndex = str.lastIndexOf("_");
        // No underscore, or one only at index 0, gives the default.
        if (beginIndex <= 0) return DEFAULT_VIDEO_HEIGHT_PCT;
        String heightWidthStr = str.substring(beginIndex + 1);
        // String.matches needs the whole suffix to fit: 2 to 4 digits, "x", 2 to 4 digits, then 3
        // to 6 more characters.
        if (heightWidthStr.matches("[\\d]{2,4}x[\\d]{2,4}(.){3,6}")) {
            String[] arr = heightWidthStr.split("x");
            // A second "x" in the trailing characters gives three parts, so the default is kept.
            if (arr != null && arr.length == 2) {
                webviewHeightPct = Integer.parseInt(arr[0]);
            }
        }
        // A suffix such as "00x40.mp4" parses to 0 and also falls back to the default.
        if (webviewHeightPct == 0) webviewHeightPct = DEFAULT_VIDEO_HEIGHT_PCT;
        return webviewHeightPct;
    }

    /**
     * Hides the navigation bar in sticky immersive mode
     */
    private void hideSystemUI() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Restores the default system UI
     */
    private void showSystemUI() {
        // Guarded because it can be called when the fragment has no activity or window.
        if (getActivity() != null && getActivity().getWindow() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            // Leaving only LAYOUT_STABLE clears the immersive and hide-navigation flags set by
            // hideSystemUI.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * Pauses playback and detaches the view from its parent; a view with no parent leaves
     * isVideoViewAdded untouched.
     */
    private void removeVideoView(PlayerView videoView) {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
        if (videoView != null) {
            ViewGroup videoViewParent = (ViewGroup) videoView.getParent();
            if (videoViewParent == null) {
                return;
            }
            int videoViewIndex = videoViewParent.indexOfChild(videoView);
            if (videoViewIndex >= 0) {
                videoViewParent.removeViewAt(videoViewIndex);
                isVideoViewAdded = false;
            }
        }
    }

    private void resetVideoView() {
        // Only acts after addVideoView has run, then also marks the view GONE.
        if (isVideoViewAdded) {
            removeVideoView(videoSurfaceView);
            videoSurfaceView.setVisibility(View.GONE);
        }
    }

    /**
     * Posted on the PlayerView; updateProgress removes any pending copy before posting again, so
     * at most one is queued.
     */
    private final Runnable updateProgressAction = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * Writes the remaining time (duration minus position) into exoDuration and reschedules itself
     * until the player is idle or ended.
     */
    private void updateProgress() {
        long duration = videoPlayer == null ? 0 : RdExoPlayerView.getDuration(videoPlayer);
        long position = videoPlayer == null ? 0 : RdExoPlayerView.getCurrentPosition(videoPlayer);
        if (exoDuration != null) {
            exoDuration.setText(stringForTime(duration));
            exoDuration.setText(stringForTime(duration - position));
        }

        videoSurfaceView.removeCallbacks(updateProgressAction);
        int playbackState = videoPlayer == null ? Player.STATE_IDLE : videoPlayer.getPlaybackState();
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;
            if (videoPlayer.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                // While playing, the next tick lands just after the next whole second: position
                // 12,350 gives 650 ms; 12,900 gives 100, which is under 200 and becomes 1,100.
                delayMs = 1000 - (position % 1000);
                if (delayMs < 200) {
                    delayMs += 1000;
                }
            } else {
                // Paused or buffering, it just checks again after one second.
                delayMs = 1000;
            }
            videoSurfaceView.postDelayed(updateProgressAction, delayMs);
        }
    }

    private String stringForTime(long timeMs) {
        // C.TIME_UNSET, used when the duration is not known yet, is shown as zero.
        if (timeMs == C.TIME_UNSET) {
            timeMs = 0;
        }
        // Adding 500 rounds to the nearest second: 61,499 ms gives 61 s, "01:01"; 3,725,000 ms
        // gives 3,725 s, "1:02:05".
        long totalSeconds = (timeMs + 500) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0
                ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
