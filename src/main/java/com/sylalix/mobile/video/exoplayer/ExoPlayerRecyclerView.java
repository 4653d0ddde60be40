package com.sylalix.mobile.video.exoplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.huber.youtubeExtractor.VideoMeta;
import at.huber.youtubeExtractor.YouTubeExtractor;
import at.huber.youtubeExtractor.YtFile;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.EventLogger;
import com.google.android.exoplayer2.util.Util;
import com.sylalix.mobile.R;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.constants.AppConstants;
import com.sylalix.mobile.detailed.BucketModel;
import com.sylalix.mobile.exoplayer2.ExoplayerCache;
import com.sylalix.mobile.utils.DisplayUtils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.AutoPlayVideoRecyclerViewHolder;
import com.sylalix.mobile.video.IFragmentManager;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * RecyclerView that moves one shared PlayerView and one SimpleExoPlayer between item containers,
 * and picks the item to play each time scrolling comes to rest. Only one item holds the surface at
 * a time.
 */
@Deprecated
public class ExoPlayerRecyclerView extends RecyclerView {

    ////// VARIABLES ////
    private static final String AppName = "Android ExoPlayer";
    private static final String TAG = "ExoPlayerRecyclerView";

    /**
     * Static, so one bandwidth estimate is shared by every player this class builds.
     */
    private static final com.google.android.exoplayer2.upstream.DefaultBandwidthMeter BANDWIDTH_METER = new com.google.android.exoplayer2.upstream.DefaultBandwidthMeter();
    /**
     * One static manager is shared by every instance and accepts all cookies.
     */
    private static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    }

    ////// UI ////
    private ImageView volumeControl; // Volume Icon
    private ProgressBar progressBar; // buffering progress bar
    private View viewHolderParent; // parent view holder
    private ImageView mediaCoverImage; // thumbnail
    private PlayerView videoSurfaceView; // video screen
    private SimpleExoPlayer videoPlayer; // video

    // data to populate the RecyclerView with
    private List<Object> mediaObjects = new ArrayList<>();
    private int videoSurfaceDefaultHeight = 0;
    private int screenDefaultHeight = 0;

    private Context context; // application context
    private int playPosition = -1; // current play video position

    private VolumeState volumeState; // Volume State

    private boolean isVideoViewAdded; // bool for if a video is added or not to avoid duplicacy
    private FrameLayout mediaContainer; // container that holds the player view

    private Dialog mFullScreenDialog;
    private boolean mExoPlayerFullscreen = false;
    private DataSource.Factory mediaDataSourceFactory;

    private Handler mainHandler;
    private Uri videoUri;
    private EventLogger eventLogger;

    private boolean cantPlayWithExo = false;

    private String mediaUrl;
    private IFragmentManager fragmentManager;
    private AutoPlayVideoRecyclerViewHolder holder;

    // true while the in-player mute button has muted the audio
    boolean volumeFlag;

    private View.OnClickListener videoViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            toggleVolume();
        }
    };

    private int vidPosition;
    private boolean isBinded = false;

    Player.EventListener playerListener =
            new Player.EventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                    switch (playbackState) {

                        case Player.STATE_BUFFERING:
                            if (holder != null) {
                                String log = holder.getAdapterPosition() + " - STATE_BUFFERING";
                                Log.e("Video STATE", log);
                            }
                            if (progressBar != null) {
                                progressBar.setVisibility(View.VISIBLE);
                            } else {
                                Log.e("Progressbar ", "- Buffer state == Become null");

                            }
                            if (videoSurfaceView != null) {
                                videoSurfaceView.setKeepScreenOn(true);
                            }
                            break;
                        case Player.STATE_ENDED:

                            if (holder != null) {
                                String log = holder.getAdapterPosition() + " - STATE_ENDED";
                                Log.e("Video STATE", log);
                            }
                            // playWhenReady is left unchanged, so a playing video starts over
                            // after it ends.
                            videoPlayer.seekTo(0);
                            break;
                        case Player.STATE_IDLE:
                            if (holder != null) {
                                String log = holder.getAdapterPosition() + " - STATE_IDLE";
                                Log.e("Video STATE", log);
                            }
                            if (videoSurfaceView != null) {
                                videoSurfaceView.setKeepScreenOn(false);
                            }
                            break;
                        case Player.STATE_READY:
                            if (holder != null) {
                                String log = holder.getAdapterPosition() + " - STATE_READY";
                                Log.e("Video STATE", log);
                            }
                            if (videoSurfaceView != null) {
                                videoSurfaceView.setKeepScreenOn(true);
                            }

                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            } else {
                                Log.e("Progressbar", "- Ready state =/= Become null");

                            }
                            // The surface goes into the container on the first READY only. Adding
                            // a view that already has a parent throws.
                            if (!isVideoViewAdded) {
                                if (videoSurfaceView != null) {
                                    addVideoView();
                                }

                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // Marks the item so its next click goes to the YouTube player instead of
                    // ExoPlayer.
                    cantPlayWithExo = true;
                    if (progressBar != null) {
                        progressBar.setVisibility(GONE);
                    }
                    Toast.makeText(context, "Click to play the video", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "ExoPlayer: Player Error.", error);
                    // only source errors carry an HTTP response message
                    String message = error.type == ExoPlaybackException.TYPE_SOURCE
                            ? error.getSourceException().getMessage() : null;
                    // A 403 from the source switches to the YouTube player immediately, without
                    // waiting for a click.
                    if (message != null && message.contains("403")) {
                        cantPlayWithExo = true;
                        playYoutubeVideo(mediaUrl, fragmentManager);
                    }
                }

            };
    //RECYCLERVIEW LISTENERS
    OnChildAttachStateChangeListener childAttachStateChangeListener = new OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {

        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {

            /*
             * This is the IMP Part: If the view getting Detached from the interface
             * having same view as current playing view , so we are simply removing that view
             * from parent, Adding a thumbnail over it and pausing the player.
             * */

            if (holder != null) {
                String log = "STATE - " + holder.getAdapterPosition();
                Log.e("CHILD detached VIEW", log);
            }

            if (viewHolderParent != null && viewHolderParent.equals(view)) {
                resetVideoView();
            }

            if (progressBar != null) {
                progressBar.setVisibility(GONE);
            }


        }
    };
    //SCROLL LISTENER
    OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Log.e("Scroll state ", newState + " STATE ##== 1-drag, 0-idle, 2-set");

            // Each time scrolling stops, the current thumbnail is shown again and the item to play
            // is picked again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (mediaCoverImage != null) {
                    mediaCoverImage.setVisibility(View.VISIBLE);
                }

                // When the list can't scroll further down, the last item is played even if a
                // higher item shows more.
                if (!recyclerView.canScrollVertically(1)) {
                    playVideo(true);
                } else {
                    playVideo(false);
                }

            }
            if (holder != null) {
                Log.e("onScrollStateChanged", newState + " STATE ##== 1-drag, 0-idle, 2-set - " + holder.getAdapterPosition());
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    ///// CONSTRUCTORS////
    public ExoPlayerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ExoPlayerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    ///// CONSTRUCTOR ENDS////

    //// PRIVATE METHODS /////
    private void init(Context context) {
        // The application context is the one used for Glide, Toasts and the PlayerView.
        this.context = context.getApplicationContext();
        Display display = ((WindowManager) Objects.requireNonNull(getContext()
                .getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();
        Point mPoint = new Point();
        display.getSize(mPoint);
        mediaDataSourceFactory = buildDataSourceFactory(true);
        mainHandler = new Handler();
        // The display width is stored as the default item height. getVisibleVideoSurfaceHeight
        // relies on it.
        videoSurfaceDefaultHeight = mPoint.x;
        screenDefaultHeight = mPoint.y;
        // The cookie handler is process-wide. The identity check keeps later instances from
        // installing it again.
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true); // enable cross protocol redirection
        DefaultDataSourceFactory dataSourceFactory1 = new DefaultDataSourceFactory(getContext(), factory);
        // With FLAG_IGNORE_CACHE_ON_ERROR, reads go straight to the network after a cache error.
        CacheDataSource.Factory cacheDataSourceFactory =
                new CacheDataSource.Factory()
                        .setCache(ExoplayerCache.INSTANCE.getCache())
                        .setUpstreamDataSourceFactory(factory)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        videoSurfaceView = new PlayerView(this.context);
        videoSurfaceView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        // The cache-backed factory applies to media items the player resolves itself.
        // prepare(MediaSource) uses the source it is given.
        videoPlayer = new SimpleExoPlayer.Builder(getContext()).setMediaSourceFactory(new DefaultMediaSourceFactory(cacheDataSourceFactory)).build();
        videoPlayer.addListener(playerListener);

        addOnScrollListener(scrollListener);
        addOnChildAttachStateChangeListener(childAttachStateChangeListener);
        // This must follow the player's construction, since it sets the player's volume.
        setVolumeControl(VolumeState.ON);

    }

    /**
     * Needs mediaContainer, volumeControl and mediaCoverImage already taken from the current
     * holder by playVideo.
     */
    private void addVideoView() {
        mediaContainer.addView(videoSurfaceView);
        isVideoViewAdded = true;
        videoSurfaceView.requestFocus();
        videoSurfaceView.setVisibility(VISIBLE);
        videoSurfaceView.setAlpha(1);
        volumeControl.animate().alpha(1);
        mediaCoverImage.setVisibility(GONE);

    }

    private enum VolumeState {
        ON, OFF
    }

    private void resetVideoView() {
        if (isVideoViewAdded) {
            removeVideoView(videoSurfaceView);
            // Resetting lets the same item be chosen again when it scrolls back into view.
            playPosition = -1;
            videoSurfaceView.setVisibility(INVISIBLE);
            mediaCoverImage.setVisibility(View.VISIBLE);
        }
    }

    private void removeVideoView(PlayerView videoView) {
        // Pauses before detaching, so audio doesn't continue from an item without a surface.
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (mediaCoverImage != null) {
            mediaCoverImage.setVisibility(View.VISIBLE);
        }
        removeYoutubePlayer();

        if (holder != null) {
            String log = "STATE - " + holder.getAdapterPosition();
            Log.e("REMOVE VIDEO VIEW", log);
        }

        ViewGroup parent = (ViewGroup) videoView.getParent();
        // A surface with no parent is already detached, and isVideoViewAdded is left as it is.
        if (parent == null) {
            return;

        } else {

            int index = parent.indexOfChild(videoView);
            if (index >= 0) {
                parent.removeViewAt(index);
                isVideoViewAdded = false;
                // The flag is cleared only when the view was actually removed.
                if (viewHolderParent != null) {
                    viewHolderParent.setOnClickListener(null);
                }
            }
        }

    }

    /**
     * Cancels any pending fade and shows the icon fully. It then fades out over 600 ms after a
     * 1000 ms delay, so it is gone 1.6 s after the change.
     */
    private void animateVolumeControl() {
        if (volumeControl != null) {
            volumeControl.bringToFront();
            if (volumeState == VolumeState.OFF) {
                Glide.with(context).load(R.drawable.notification_off)
                        .into(volumeControl);
            } else if (volumeState == VolumeState.ON) {
                Glide.with(context).load(R.drawable.notification_on)
                        .into(volumeControl);
            }
            volumeControl.animate().cancel();

            volumeControl.setAlpha(1f);
            volumeControl.animate().alpha(0f).setDuration(600).setStartDelay(1000);

        }
    }

    /**
     * ON sets full volume and OFF sets 0. Either way the icon flashes.
     */
    private void setVolumeControl(VolumeState state) {
        volumeState = state;
        if (state == VolumeState.OFF) {
            videoPlayer.setVolume(0f);
            animateVolumeControl();

        } else if (state == VolumeState.ON) {
            videoPlayer.setVolume(1f);
            animateVolumeControl();
        }
    }

    private void toggleVolume() {
        if (videoPlayer != null) {
            if (volumeState == VolumeState.OFF) {
                setVolumeControl(VolumeState.ON);
            } else if (volumeState == VolumeState.ON) {
                setVolumeControl(VolumeState.OFF);
            }
        }

    }

    private DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultDataSourceFactory(context,
                useBandwidthMeter ? BANDWIDTH_METER : null,
                new DefaultHttpDataSourceFactory(Util.getUserAgent(context, AppName),
                        useBandwidthMeter ? BANDWIDTH_METER : null));
    }

    private int getVisibleVideoSurfaceHeight(int playPosition) {
        // Converts an adapter position into a child index, because getChildAt counts only laid-out
        // children. For example, position 7 with first visible 5 gives child 2.
        int at = playPosition - ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
        Log.d(TAG, "getVisibleVideoSurfaceHeight: at: " + at);

        View child = getChildAt(at);
        // Returns 0 when the position isn't laid out, so that item loses the comparison in
        // playVideo.
        if (child == null) {
            return 0;
        }

        int[] location = new int[2];
        child.getLocationInWindow(location);

        // A negative top means the item starts above the window, so the visible part is its height
        // plus the top. For example, a top of -300 with a 1080 px width gives 780. Otherwise the
        // visible part runs from the top down to the screen bottom, so a 2200 px screen and a top
        // of 1500 give 700. The display width stands in for the item height here.
        if (location[1] < 0) {
            return location[1] + videoSurfaceDefaultHeight;
        } else {
            return screenDefaultHeight - location[1];
        }
    }

    /**
     * Chooses the item to play, detaches the surface from the old item, binds the new holder's
     * views, and installs the click listener that starts playback. With isEndOfList it always
     * targets the last item in mediaObjects.
     */
    public void playVideo(boolean isEndOfList) {
        int endPosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        int targetPosition;
        if (!isEndOfList) {
            int startPosition = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();

            // if there are more than 2 list-items on the screen, only the first two compete
            if (endPosition - startPosition > 1) {
                // For example, with items 3 to 6 visible, only 3 and 4 are compared.
                endPosition = startPosition + 1;
            }

            // nothing is visible
            if (startPosition < 0 || endPosition < 0) {
                return;
            }

            // if there is more than 1 list-item on the screen
            if (startPosition != endPosition) {
                int startPositionVideoHeight = getVisibleVideoSurfaceHeight(startPosition);
                int endPositionVideoHeight = getVisibleVideoSurfaceHeight(endPosition);

                // A tie in visible height goes to the lower item.
                targetPosition =
                        startPositionVideoHeight > endPositionVideoHeight
                                ? startPosition
                                : endPosition;
            } else {
                targetPosition = startPosition;
            }
        } else {
            // An empty list gives 0, not -1.
            targetPosition = mediaObjects.size() == 0 ? 0 : mediaObjects.size() - 1;
        }

        // video is already playing so return
        if (targetPosition == playPosition) {
            return;
        }

        // set the position of the list-item that is to be played
        playPosition = targetPosition;
        if (videoSurfaceView == null) {
            return;
        }

        // remove any old surface views from previously playing videos
        videoSurfaceView.setVisibility(INVISIBLE);
        // This must run before the holder fields below are reassigned. removeVideoView restores
        // the old item's thumbnail and clears the old item view's click listener through those
        // fields.
        removeVideoView(videoSurfaceView);

        ///////////
        int visPos = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
        // Same adapter-to-child conversion as in getVisibleVideoSurfaceHeight.
        int currentPosition =
                targetPosition - visPos;

        Log.e("Which pos", "Target: " + targetPosition + " Vis Pos: " + visPos + " Current: " + currentPosition + "\nend: " + endPosition);
        View child = getChildAt(currentPosition);

        if (child == null) {
            return;
        }

        // Item views must carry their AutoPlayVideoRecyclerViewHolder as the view tag. Without
        // one, playPosition is reset so a later scroll can try this item again.
        holder = (AutoPlayVideoRecyclerViewHolder) child.getTag();
        if (holder == null) {
            playPosition = -1;
            return;
        }
        Log.e("PLAY VIDEO", "STATE - " + holder.getAdapterPosition());
        mediaCoverImage = holder.videoThumbnail;
        progressBar = holder.progressBar;
        volumeControl = holder.volumeControl;
        viewHolderParent = holder.itemView;
        mediaContainer = holder.videoContainer;

        videoSurfaceView.setPlayer(videoPlayer);
        volumeControl.setVisibility(VISIBLE);
        volumeControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Volume Control", "clicked");
                toggleVolume();
            }
        });
        videoSurfaceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("PlayerView", "clicked");

                // Only shows the volume icon again, starting after a 1000 ms delay.
                volumeControl.animate().alpha(1).setDuration(600).setStartDelay(1000);
            }
        });
        viewHolderParent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("ViewHolder parent", "clicked");

            }
        });

        final ImageView exoEnterFullScreen =
                videoSurfaceView.findViewById(R.id.exo_enter_fullscreen);

        final ImageView exoExitFullScreen =
                videoSurfaceView.findViewById(R.id.exo_exit_fullscreen);

        final ImageView exoMuteAudio =
                videoSurfaceView.findViewById(R.id.exo_mute_audio);

        // This in-player mute is tracked by volumeFlag, separately from volumeState. Both write
        // the player volume, so the last one pressed sets it.
        exoMuteAudio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!volumeFlag) {
                    exoMuteAudio.setImageResource(R.drawable.ic_volume_off);
                    if (videoPlayer != null) {
                        videoPlayer.setVolume(0);
                    }
                    volumeFlag = true;
                } else {
                    if (videoPlayer != null) {
                        videoPlayer.setVolume(1);
                    }
                    exoMuteAudio.setImageResource(R.drawable.ic_volume_on);
                    volumeFlag = false;

                }


            }
        });
        exoEnterFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on every enter. Back first returns the surface to the list
                // container, then dismisses.
                mFullScreenDialog = new Dialog(ExoPlayerRecyclerView.this.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                    public void onBackPressed() {
                        if (mExoPlayerFullscreen) {
                            closeFullscreenDialog();
                            exoExitFullScreen.setVisibility(View.GONE);
                            exoEnterFullScreen.setVisibility(View.VISIBLE);
                        }
                        super.onBackPressed();
                    }
                };

                openFullscreenDialog();
                exoExitFullScreen.setVisibility(VISIBLE);
                exoEnterFullScreen.setVisibility(GONE);


            }
        });
        exoExitFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exoExitFullScreen.setVisibility(GONE);
                exoEnterFullScreen.setVisibility(VISIBLE);
                closeFullscreenDialog();
                Log.e("Exit Fullscreen", "yes");

            }
        });

        // Indexed by adapter position, so mediaObjects must match the adapter's data in count and
        // order.
        Object obj = mediaObjects.get(holder.getAdapterPosition());
        if (obj instanceof CommunityPost) {
            mediaUrl = ((CommunityPost) obj).getAdaptiveUrl("video");
        } else if (obj instanceof BucketModel) {
            mediaUrl = ((BucketModel) obj).getPostBuckets().get(0).getLink();
        } else {
            mediaUrl = null;
        }


        DefaultHttpDataSourceFactory httpDataSourceFactory
                = new DefaultHttpDataSourceFactory(Util.getUserAgent(context, AppName), null,
                DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                true);


        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, null, httpDataSourceFactory);


        int finalCurrentPosition = currentPosition;
        int finalVisPos = visPos;
        int finalRealPosition = targetPosition;
        final View boundParent = viewHolderParent;

        // The extraction result is delivered to the callback below. Each branch replaces the item
        // view's click listener, so whichever listener is set last decides how a click plays.
        new YouTubeExtractor(context) {

            @Override
            protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {
                if (boundParent != viewHolderParent || finalRealPosition != playPosition) {
                    return;
                }
                // An entry under key 18 marks the item for ExoPlayer playback, and the click then
                // prepares the player.
                if (ytFiles != null && ytFiles.get(18) != null) {
                    cantPlayWithExo = false;

                    String downloadUrl = ytFiles.get(18).getUrl();
                    videoUri = Uri.parse(downloadUrl);
                    viewHolderParent.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // For the first visible child, the holder is read again at click time.
                            // The listener is also added again.
                            if (finalCurrentPosition == 0) {
                                View child =
                                        getChildAt(finalCurrentPosition);
                                if (child == null) {
                                    return;
                                } else {
                                    holder = (AutoPlayVideoRecyclerViewHolder) child.getTag();
                                    videoPlayer.addListener(playerListener);
                                }
                            }
                            Log.e("CLICKED pos", "Target: " + finalRealPosition + " Vis Pos: " + finalVisPos + " Current: " + finalCurrentPosition);
                            Log.e("PlayType CLICKED Target", "Can play with YT: " + cantPlayWithExo + " AT " + holder.getAdapterPosition());

                            if (cantPlayWithExo) {
                                playYoutubeVideo(mediaUrl, fragmentManager);
                            } else {
                                playExoPlayerVideo(dataSourceFactory);
                            }


                        }
                    });

                } else {
                    // A non-.mp4 URL with no key-18 entry is routed to the YouTube player on
                    // click.
                    if (mediaUrl != null && !mediaUrl.contains(".mp4")) {
                        cantPlayWithExo = true;
                        Log.e("PlayType", "Can play with YT: " + true + " AT " + holder.getAdapterPosition());
                        viewHolderParent.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("Which pos", "Target: " + finalRealPosition + " Vis Pos: " + finalVisPos + " Current: " + finalCurrentPosition);
                                Log.e("PlayType CLICKED Target", "Can play with YT: " + cantPlayWithExo + " AT " + holder.getAdapterPosition());
                                Log.e("itemview clicked at ", "Pos - " + holder.getAdapterPosition());

                                if (cantPlayWithExo) {
                                    playYoutubeVideo(mediaUrl, fragmentManager);
                                } else {
                                    playExoPlayerVideo(dataSourceFactory);
                                }
                            }
                        });

                    }

                }
            }


        }.extract(mediaUrl, true, true);
        // This sets the .mp4 listener as soon as extraction starts. The callback's else-branch
        // skips .mp4 URLs, so this listener stays unless key 18 is found.
        if (mediaUrl != null && mediaUrl.contains(".mp4")) {

            cantPlayWithExo = false;
            videoUri = Uri.parse(mediaUrl);
            viewHolderParent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("Which pos", "Target: " + finalRealPosition + " Vis Pos: " + finalVisPos + " Current: " + finalCurrentPosition);
                    Log.e("PlayType CLICKED Target", "Can play with YT: " + cantPlayWithExo + " AT " + holder.getAdapterPosition());

                    if (cantPlayWithExo) {
                        playYoutubeVideo(mediaUrl, fragmentManager);
                    } else {
                        playExoPlayerVideo(dataSourceFactory);
                    }


                }
            });

        }


    }


    /**
     * Chooses a media source by URL: ".mp4" gives a progressive source, and a URL containing
     * "youtube" is extracted first. Any other URL takes the surface down.
     */
    private void playExoPlayerVideo(DefaultDataSourceFactory dataSourceFactory) {

        if (mediaUrl != null && mediaUrl.contains(".mp4")) {
            ExtractorMediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(mediaUrl));
            videoPlayer.prepare(videoSource);
            videoPlayer.setPlayWhenReady(true);
            cantPlayWithExo = false;

        } else {
            if (mediaUrl != null && mediaUrl.contains("youtube")) {
                new YouTubeExtractor(context) {
                    @Override
                    protected void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta) {

                        if (ytFiles != null && ytFiles.get(18) != null) {
                            String downloadUrl = ytFiles.get(18).getUrl();
                            BaseMediaSource mediaSource;
                            // The check is case-insensitive, so a key-18 URL naming an M3U8
                            // playlist is played as HLS.
                            if (downloadUrl.toUpperCase().contains("M3U8")) {
                                Log.e("Video format", "HLS");
                                videoUri = Uri.parse(downloadUrl);
                                mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                                        .createMediaSource(videoUri);

                            } else {
                                Log.e("Video format", "Extractor media source");
                                videoUri = Uri.parse(downloadUrl);
                                mediaSource = new ExtractorMediaSource(videoUri, dataSourceFactory,
                                        new DefaultExtractorsFactory(), null, null);
                            }
                            videoPlayer.prepare(mediaSource);
                            videoPlayer.setPlayWhenReady(true);
                            cantPlayWithExo = false;
                            Log.e("Sparse array got value", String.valueOf(ytFiles));

                        } else {
                            // Extraction gave no key-18 entry, so the surface is removed before
                            // the YouTube player takes over the item.
                            removeVideoView(videoSurfaceView);
                            cantPlayWithExo = true;
                            Toast.makeText(context, "Youtube player", Toast.LENGTH_SHORT).show();
                            playYoutubeVideo(mediaUrl, fragmentManager);
                            Log.e("Array", String.valueOf(ytFiles));

                        }

                    }
                }.extract(mediaUrl, true, true);

            } else {
                removeVideoView(videoSurfaceView);
                Toast.makeText(context, "Neither mp4 nor Youtube video", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * A view can have only one parent, so the surface is detached from the item container before
     * it goes into the dialog.
     */
    private void openFullscreenDialog() {
        ((ViewGroup) videoSurfaceView.getParent()).removeView(videoSurfaceView);
        mFullScreenDialog.addContentView(videoSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mExoPlayerFullscreen = true;
        mFullScreenDialog.show();
    }

    /**
     * The surface returns to mediaContainer, which is the container of the holder bound at the
     * time of closing.
     */
    private void closeFullscreenDialog() {
        ((ViewGroup) videoSurfaceView.getParent()).removeView(videoSurfaceView);
        videoSurfaceView.setPlayer(videoPlayer);
        mediaContainer.addView(videoSurfaceView);
        mExoPlayerFullscreen = false;
        mFullScreenDialog.dismiss();

    }

    /**
     * Hands the item to AutoPlayVideoBinder. It also clears cantPlayWithExo, so the following
     * click tries ExoPlayer again.
     */
    private void playYoutubeVideo(String url, IFragmentManager fragmentManager) {
        int minHeightImg = mediaCoverImage.getHeight();
        mediaContainer.removeAllViews();
        isVideoViewAdded = false;
        cantPlayWithExo = false;
        View widget = ((RecyclerView.ViewHolder) holder).itemView.findViewWithTag("tag");
        DisplayUtils displayUtil = DisplayUtils.getInstance();
        int createCommunityImageHeightPx = (int) displayUtil.getDefVideoCardImageHeight();
        // Height is the default card height or the thumbnail height capped at 40% of the screen
        // (65% for .mp4), whichever is larger. For example, on a 2000 px screen with a 900 px
        // thumbnail and a 600 px card, max(600, min(900, 800)) = 800.
        int mMinimumHeight = Math.max((int) Math.ceil(createCommunityImageHeightPx), Math.min(minHeightImg, TextUtils.isEmpty(url) || !url.endsWith(".mp4") ? (int) (displayUtil.getHeightPx() * 0.4) : (int) (displayUtil.getHeightPx() * 0.65)));
        // AppConstants.isPlayerStart lets only one binder start until something clears it.
        if (!TextUtils.isEmpty(url) && !AppConstants.isPlayerStart) {
            AutoPlayVideoBinder bucketImageBinder = new AutoPlayVideoBinder(holder.activity, url, mMinimumHeight);
            bucketImageBinder.clickAction(widget, fragmentManager, holder);
            AppConstants.isPlayerStart = true;
        }
    }


    /**
     * The surface is taken down before the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (videoSurfaceView != null) {
            removeVideoView(videoSurfaceView);
            Log.e("View Detached", "FROM VVINDOw");
        }

        if (holder != null) {
            Log.e(TAG, "onDetachedFromWindow: Video Unbinded");
            AutoPlayVideoBinder bucketImageBinder = new AutoPlayVideoBinder(holder.activity);
        } else {
            Log.e("View holder ", "Got null while unbind the view");
        }
        super.onDetachedFromWindow();
    }

    private void removeYoutubePlayer() {
        if (holder != null && fragmentManager != null) {
            AutoPlayVideoBinder bucketImageBinder = new AutoPlayVideoBinder(holder.activity);
        }
    }

    /**
     * Picks the last item in the list, not the one currently visible.
     */
    public void onRestartPlayer() {

        if (videoPlayer != null) {
            playVideo(true);
        }
    }

    public void onPausePlayer() {
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(false);
        }

    }

    public void onResumePlayer() {
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(true);
        }

    }

    /**
     * Later calls that check videoPlayer for null do nothing once it is released.
     */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        viewHolderParent = null;

    }

    //PUBLIC METHODS
    public void setMediaObjects(List<Object> mediaObjects) {
        // Must be the same list as the adapter's data, because playVideo looks items up by adapter
        // position.
        this.mediaObjects = mediaObjects;
    }

    public void setFragmentManager(IFragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


}
