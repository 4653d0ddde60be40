/*
 * Shows one feed post that plays a video and decides when that item may autoplay. The video plays
 * through an embedded player view, a YouTube wrapper, or a player fragment placed in the video
 * container. bind resets the per-post release markers and tags the player views with this holder,
 * so player callbacks can be filtered. rebind runs bind again and asks for autoplay only if
 * something had been released. Detaching tears down in a fixed order: pause the band ad, remove
 * any player fragment, release both player kinds, unbind from the autoplay helper, then clear
 * per-post timing. Player state changes drive readiness, auto-scroll on video end and the
 * share-icon animation, and isPauseRequested decides whether a ready player starts.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.Player;
import com.sylalix.mobile.R;
import com.sylalix.mobile.ads.engine.domain.entity.AdEntity;
import com.sylalix.mobile.ads.view.AdLoader;
import com.sylalix.mobile.ads.view.AstonBandListAdLoader;
import com.sylalix.mobile.ads.view.AstonBandSequenceAdLoader;
import com.sylalix.mobile.ads.view.ListAdLoader;
import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.PostViewHolder;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;
import com.sylalix.mobile.video.exoplayer.CustomExoPlayerViewFragment;
import com.sylalix.mobile.video.exoplayer.RdExoPlayerView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.Nullable;

public class PlayerViewHolder extends PostViewHolder implements RdExoPlayerView.RdExoPlayerStateListener, AstonBandSequenceAdLoader.ContainerReadinessObserver {

    @Nullable
    @BindView(R.id.video_container)
    public FrameLayout videoContainer;

    @Nullable
    @BindView(R.id.exoPlayer)
    public RdExoPlayerView exoPlayer;

    @Nullable
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @Nullable
    @BindView(R.id.options_container)
    public ConstraintLayout playControlsLayout;

    @Nullable
    @BindView(R.id.playButton)
    public ImageView imagePlayButton;

    @Nullable
    @BindView(R.id.ivItemImage)
    public ImageView videoThumbnailView;

    public boolean isPlaying;
    /**
     * Stays zero until playback starts. canShowAstonAd allows a band ad only once this is
     * positive, and releasePlayerAndResetPost sets it back to zero.
     */
    public long startedAt;
    public long playedAt;

    /**
     * Chosen per layout. Binding, tagging and release touch a player only when its matching flag
     * is set.
     */
    public boolean usesExoPlayerView;
    public boolean usesYoutubePlayerView;
    public YoutubePlayerWrapper youTubePlayerView;

    /**
     * True only while rebind runs, so bindAstonAd can tell a rebind from a fresh bind and resume
     * the band ad loader.
     */
    protected boolean isRebinding;
    protected int adjustedPosition;
    protected RecyclerView recyclerView;

    private RdExoPlayerView.RdExoPlayerStateListener playerStateListener;
    private View scrollDownHintLayoutView;
    private View shareIconView;
    private AutoScrollToNextListener autoScrollToNextListener;
    public AutoPlayVideoBinder helper;
    public IFragmentManager fragmentManager;

    protected int direction;
    protected FragmentType fragmentType;

    /**
     * Set in bind only when fragmentType is non-null: true for the company, product and space-home
     * screens. A null fragmentType keeps the previous value.
     */
    public boolean canReleasePlayerForTheNextVideoPlay;

    /**
     * Release markers cleared by bind and set by the release steps. rebind reads them to decide
     * whether to autoplay again.
     */
    public boolean isFragmentRemoved;
    public boolean isExoPlayerReleased;
    public boolean isYoutubePlayerReleased;

    public String playMode;

    protected AstonBandListAdLoader astonBandListAdLoader;
    protected ListAdLoader listAdLoader;

    /**
     * Cache for getVideoUrl, cleared on every bind and release so a reused holder never keeps
     * another post's URL.
     */
    public String adaptiveUrl;

    protected boolean isDarkTheme;

    /**
     * Set by pausePlay and cleared on attach and by resumePlay. When the player reaches READY it
     * plays only if no pause is pending, so a pause requested while buffering still takes effect.
     */
    protected AtomicBoolean isPauseRequested   = new AtomicBoolean();
    public boolean requireCalculateDimensions;

    /**
     * Leaves recyclerView and fragmentManager null. autoPlay and resumePlay then do nothing,
     * because the fragment manager check fails before the position check.
     */
    public PlayerViewHolder(@NonNull View containerView) {
        super(containerView);
    }

    public PlayerViewHolder(@NonNull View containerView, RecyclerView recyclerView, IFragmentManager fragmentManager) {
        super(containerView);
        this.recyclerView = recyclerView;
        this.fragmentManager = fragmentManager;
    }

    public Activity getActivity() {
        return (Activity) itemView.getContext();
    }

    public Resources getResources() {
        return itemView.getResources();
    }

    /**
     * Looks up the adaptive URL for the "video" kind once per bind and caches it. If the lookup
     * gives null, it is repeated on the next call.
     */
    public String getVideoUrl() {
        if (adaptiveUrl == null) {
            adaptiveUrl = postObj.getAdaptiveUrl("video");
        }
        return adaptiveUrl;
    }

    /**
     * Besides storing position and theme, this clears the cached URL, the play mode and the
     * release markers. It also points each player view's viewTag at this holder, which
     * playerPlayState uses to ignore events from a view tagged with another holder.
     */
    public void bind(Activity activity, CommunityPost data, int dataPosition, int adjustedPosition,
                     int direction, FragmentType fragmentType, Map<String, String> abData
            ,boolean isDarkTheme) {
        super.bind(activity, data, dataPosition, abData);
        this.adjustedPosition = adjustedPosition;
        this.direction = direction;
        this.fragmentType = fragmentType;
        this.isDarkTheme = isDarkTheme;
        adaptiveUrl = null;
        playMode = null;
        isFragmentRemoved = false;
        isExoPlayerReleased = false;
        isYoutubePlayerReleased = false;

        if (usesExoPlayerView && exoPlayer != null) {
            exoPlayer.viewTag = this;
            exoPlayer.dataTag = data;
        }
        if (usesYoutubePlayerView && youTubePlayerView != null) {
            youTubePlayerView.viewTag = this;
            youTubePlayerView.dataTag = data;
        }

        if (fragmentType != null) {
            canReleasePlayerForTheNextVideoPlay = fragmentType == FragmentType.ACTIVITY_COMPANY
                    || fragmentType == FragmentType.ACTIVITY_PRODUCT
                    || fragmentType == FragmentType.FRAGMENT_SPACE_HOME;
        }
    }

    @Override
    public void onViewAttached(String tag, boolean doAutoplayIfPossible) {
        super.onViewAttached(tag, doAutoplayIfPossible);
        isPauseRequested.set(false);
    }

    @Override
    public void onViewDetachedFromWindow(String tag, boolean isHolderListener) {
        // Skips teardown when the holder is already marked detached.
        if (isDetached) {
            return;
        }

        if (Utils.isValidContextForGlide(itemView.getContext())) {
            Glide.get(itemView.getContext()).clearMemory();
        }
        clearShareAnimation();

        // The band ad is paused before the players are released, and the superclass runs last,
        // after this holder's own cleanup.
        pauseShowingAstonBandAd("detach");
        releasePlayerAndResetPost();
        super.onViewDetachedFromWindow(tag, isHolderListener);
    }

    public void clearShareAnimation() {
        if (shareIconView != null) {
            Animation animation = shareIconView.getAnimation();
            if (animation != null && animation.hasStarted() && !animation.hasEnded()) {
                shareIconView.clearAnimation();
            }
        }
    }

    /**
     * Any exception from the fragment removal, either player release or the helper unbind is
     * printed and swallowed, so the per-post reset below still runs. An exception in an early step
     * skips the later release steps.
     */
    public void releasePlayerAndResetPost() {
        try {
            removePlayerFragmentIfPlayerEmbeddedInIt();
            releaseExoPlayer();
            releaseYoutubePlayer();
            if (helper != null) {
                helper.unBind(this);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (postObj != null) {
            postObj.isViewedThroughAutoScroll = false;
            startedAt = 0;
            playedAt = 0;
            postObj.lastCachedImageUrl = null;
            postObj.lastCachedVideoUrl = null;
            isPlaying = false;
        }
        adaptiveUrl = null;
    }

    /**
     * Shows the play controls again. Only if a player is attached does it mark the view released,
     * report a video exit and release it; the marker later makes rebind autoplay.
     */
    private void releaseExoPlayer() {
        if (usesExoPlayerView && exoPlayer != null) {
            if (playControlsLayout != null) {
                playControlsLayout.setVisibility(View.VISIBLE);
            }
            if (exoPlayer.getPlayer() != null) {
                isExoPlayerReleased = true;
                fragmentManager.getVideoPlayer().fireVideoExit(exoPlayer, "playerview-ondetach2");
                exoPlayer.releasePlayers();
            }
        }
    }

    /**
     * Unlike the ExoPlayer path, this releases whenever the wrapper exists, without checking for
     * an attached player.
     */
    private void releaseYoutubePlayer() {
        if (usesYoutubePlayerView) {
            if (playControlsLayout != null) {
                playControlsLayout.setVisibility(View.VISIBLE);
            }
            if (youTubePlayerView != null) {
                isYoutubePlayerReleased = true;
                fragmentManager.getVideoPlayer().fireVideoExit(youTubePlayerView, "playerview-ondetach3");
                youTubePlayerView.release();
            }
        }
    }

    /**
     * A video exit is reported only if the fragment is not already marked removed, which avoids a
     * second exit event. The container is emptied and the fragment removed every time one is
     * found.
     */
    private void removePlayerFragmentIfPlayerEmbeddedInIt() {
        CustomExoPlayerViewFragment playerFragment = (CustomExoPlayerViewFragment) getPlayerFragment();
        if (playerFragment != null) {
            if (!isFragmentRemoved) {
                fragmentManager.getVideoPlayer().fireVideoExit(playerFragment.videoSurfaceView, "playerview-ondetach1");
            }
            if (videoContainer != null) {
                videoContainer.removeAllViews();
            }
            removeFragment(playerFragment);
            isFragmentRemoved = true;
        }
    }

    /**
     * The holder may autoplay when it is the last completely visible item: bound at 3 with last
     * fully visible 3 gives true. Two fallbacks apply: nothing is fully visible (-1) and this is
     * position 0, or on the following tab this is 1 while only 0 is fully visible. With no adapter
     * position, the host holder's position is used. Layout managers other than linear always allow
     * it.
     */
    public boolean isValidHolderPositionForPlayer() {
        //Check if this view holder is at a position where it can be auto played
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            int bindingPosition = getBindingAdapterPosition();
            if (bindingPosition == RecyclerView.NO_POSITION && getHostViewHolder() != null) {
                bindingPosition = getHostViewHolder().getBindingAdapterPosition();
            }
            if (checkBindingPositionToCompleteVisiblePosition(lastVisibleItemPosition, bindingPosition)) {
                return true;
            } else if (checkSpecialConditionForFirstVideo(lastVisibleItemPosition, bindingPosition)) {
                return true;
            } else if (checkSpecialConditionForFollowingTab(lastVisibleItemPosition, bindingPosition)) {
                return true;
            }
            return false;
        }
        return true;
    }

    private boolean checkBindingPositionToCompleteVisiblePosition(int lastVisibleItemPosition, int bindingPosition) {
        return lastVisibleItemPosition == bindingPosition;
    }

    private boolean checkSpecialConditionForFirstVideo(int lastVisibleItemPosition, int bindingPosition) {
        return lastVisibleItemPosition == -1 && bindingPosition == 0;
    }

    private boolean checkSpecialConditionForFollowingTab(int lastVisibleItemPosition, int bindingPosition) {
        return lastVisibleItemPosition == 0 && bindingPosition == 1
                && fragmentType == FragmentType.FRAGMENT_FOLLOWING;
    }

    /**
     * Events from a view tagged with another holder are dropped. The shared video player sees the
     * state first, then this holder's handling runs, then the optional listener.
     */
    @Override
    public void playerPlayState(RdExoPlayerView playerView, int playState) {
        if (playerView.viewTag != this) {
            return;
        }
        CommunityPostVideoPlayer.get().playerPlayState(playerView, playState);
        handlePlayerState(playerView, playState);
        if (playerStateListener != null) {
            playerStateListener.playerPlayState(playerView, playState);
        }
    }

    /**
     * READY applies any pending pause request before reporting readiness, and ENDED starts
     * auto-scroll from this item's data position. Codes 7, 8 and 9 lie outside ExoPlayer's own
     * state values and route to the share animation and the subclass hooks. Other states are
     * ignored.
     */
    protected void handlePlayerState(RdExoPlayerView playerView, int playState) {
        switch (playState) {
            case Player.STATE_READY:
                playerView.getPlayer().setPlayWhenReady(!isPauseRequested.get());
                dispatchPlayerReady();
                break;
            case Player.STATE_ENDED:
                autoScrollToNext(dataPosition);
                break;
            case 7:
                startShareIconAnimation();
                break;
            case 8:
                dispatchPlayerSwipeAnimation();
                break;
            case 9:
                dispatchPlayerShowRecommendations();
                break;
        }
    }

    /**
     * Does nothing until setShareIconView has supplied a view. The animation is loaded again on
     * each call.
     */
    protected void startShareIconAnimation() {
        if (shareIconView != null) {
            Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.view_animation);
            shareIconView.startAnimation(animation);
        }
    }

    /**
     * Empty hook for subclasses, called when the player reports code 8. dispatchPlayerReady and
     * dispatchPlayerShowRecommendations below are likewise empty hooks for READY and code 9.
     */
    protected void dispatchPlayerSwipeAnimation() {

    }

    protected void dispatchPlayerReady() {

    }

    protected void dispatchPlayerShowRecommendations() {

    }

    /**
     * Shows the hint only for prefill posts visited at most once. Tapping it advances like a
     * finished video, so it does nothing when auto-scroll on video end is disabled.
     */
    protected void displayScrollHintLayout() {
        if (scrollDownHintLayoutView != null
                && postObj != null
                && postObj.isFromPrefill
                && postObj.nbVisits <= 1) {
            scrollDownHintLayoutView.setVisibility(View.VISIBLE);
            scrollDownHintLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    autoScrollToNext(dataPosition);
                }
            });
        }
    }

    public void hideScrollDownHintLayout() {
        if (scrollDownHintLayoutView != null) {
            scrollDownHintLayoutView.setVisibility(View.GONE);
        }
    }

    /**
     * On the players-view screens the position check is skipped, and autoplay is requested
     * whenever a video player exists. Elsewhere the holder must also pass
     * isValidHolderPositionForPlayer. The tag argument is not used.
     */
    public void autoPlay(String tag) {
        if ((fragmentType == FragmentType.FRAGMENT_PLAYERS_VIEW
                || fragmentType == FragmentType.ACTIVITY_PLAYERS_VIEW)
                && fragmentManager != null && fragmentManager.getVideoPlayer() != null) {
            fragmentManager.getVideoPlayer().autoPlay(this);
        } else if (canAccessPlayer()) {
            fragmentManager.getVideoPlayer().autoPlay(this);
        }
    }

    private boolean canAccessPlayer() {
        return fragmentManager != null && fragmentManager.getVideoPlayer() != null && isValidHolderPositionForPlayer();
    }

    /**
     * Finds whatever fragment the fragment manager hosts in the video container's id. Returns null
     * when either the container or the manager is missing.
     */
    public Fragment getPlayerFragment() {
        Fragment fragmentManagerItem = null;
        if (videoContainer != null && fragmentManager != null) {
            fragmentManagerItem = fragmentManager.getSupportFragmentManager().findFragmentById(videoContainer.getId());
        }
        return fragmentManagerItem;
    }

    /**
     * Does nothing when the fragment is already added. Otherwise it clears the removal marker,
     * empties the container and replaces its content; any exception is printed and swallowed.
     */
    public void setPlayerFragment(Fragment fragment) {
        try {
            if (videoContainer != null && fragmentManager != null && !fragment.isAdded()) {
                isFragmentRemoved = false;
                videoContainer.removeAllViews();
                fragmentManager.getSupportFragmentManager().beginTransaction()
                        .replace(videoContainer.getId(), fragment)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The fragment releases its player before the remove transaction. Committing with state loss
     * allowed lets this run during detach even after the activity has saved its state.
     */
    private void removeFragment(CustomExoPlayerViewFragment fragmentByTag) {
        fragmentByTag.releasePlayerGracefully();
        fragmentManager.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in_extra, R.anim.fade_out_extra)
                .remove(fragmentByTag)
                .commitAllowingStateLoss();
    }

    /**
     * The release markers are read before bind, because bind clears them. Autoplay is requested
     * only if a player or fragment had been released. isRebinding stays true for the whole call,
     * so any bindAstonAd made during it resumes the band ad loader.
     */
    @Override
    public void rebind() {
        super.rebind();
        isRebinding = true;
        ViewHolderObserver.get().attach(fragmentManager, this);
        boolean playerReleased = isExoPlayerReleased || isYoutubePlayerReleased || isFragmentRemoved;
        bind ((Activity) itemView.getContext(), postObj, dataPosition, adjustedPosition, direction, fragmentType, abData, isDarkTheme);
        if (playerReleased) {
            autoPlay("rebind");
        } else {
            System.out.println("Rebind Debug: rebind - autoplaying skipped fragment at " + dataPosition + " from post id " + postObj.getPostId() + " and vh - " + this);
        }
        isRebinding = false;
    }

    /**
     * Resumes the band ad loader only when called during rebind and a loader has been set.
     */
    @Override
    public void bindAstonAd(AdLoader.NextAdResult currentAstonBandAdData, boolean disabledCard) {
        super.bindAstonAd(currentAstonBandAdData, disabledCard);
        if (isRebinding && astonBandListAdLoader != null) {
            astonBandListAdLoader.resume(postObj, dataPosition);
        }
    }

    @Override
    public void flushAstonAd() {
        super.flushAstonAd();
    }

    protected void setShareIconView(View shareIconView) {
        this.shareIconView = shareIconView;
    }

    protected void setScrollDownHintLayoutView(View scrollDownHintLayoutView) {
        this.scrollDownHintLayoutView = scrollDownHintLayoutView;
    }

    /**
     * Clears the pause request, then asks the player to play only for video posts whose holder
     * passes canAccessPlayer.
     */
    public void resumePlay() {
        isPauseRequested.set(false);
        if (Util.isVideo(postObj)) {
            if (canAccessPlayer()) {
                fragmentManager.getVideoPlayer().play(this, "auto");
            }
        }
    }

    /**
     * Only records the request. In this class it is read when the player next reports READY.
     */
    public void pausePlay() {
        isPauseRequested.set(true);
    }

    protected void pauseShowingAstonBandAd(String tag) {
        if (astonBandListAdLoader != null) {
            astonBandListAdLoader.pause(postObj, dataPosition, tag);
        }
    }

    /**
     * Does nothing when auto-scroll on video end is disabled or position is not below the item
     * count. Smooth scrolling happens only with the main feed adapter, but the listener hears the
     * target either way: position 4 gives 5, unless the next-playable lookup applies.
     */
    protected void autoScrollToNext(int position) {
        if (!Util.isAutoScrollEnabledOnVideoEnd()) {
            return;
        }
        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > position) {
            int nextPosition = position + 1;
            if(recyclerView.getAdapter() instanceof MainFeedRecyclerViewAdapter) {
                MainFeedRecyclerViewAdapter recyclerViewAdapter = (MainFeedRecyclerViewAdapter) recyclerView.getAdapter();
                if (Util.isEnabledAutoScrollToNextPlayableVideoPosition()
                        && fragmentType == FragmentType.FRAGMENT_COMMUNITY) {
                    nextPosition = getNextPlayableVideoPosition(recyclerViewAdapter, dataPosition, nextPosition);
                }
                recyclerView.smoothScrollToPosition(nextPosition);
            }
            if (autoScrollToNextListener != null) {
                autoScrollToNextListener.onAutoScrollToNext(this, nextPosition);
            }
        }
    }

    /**
     * Scans from nextPlayablePosition up to the lookup limit past currentPosition, capped at the
     * list size. It returns the first ad slot or video post and marks that video as reached by
     * auto-scroll. Example: current 4, limit 3, size 20 gives a cap of min(8, 20) = 8, so 5 to 7
     * are checked. If nothing matches or the scan throws, it returns currentPosition + 1. With no
     * adapter or list it returns nextPlayablePosition unchanged.
     */
    private int getNextPlayableVideoPosition(MainFeedRecyclerViewAdapter recyclerViewAdapter, int currentPosition,int nextPlayablePosition) {
        if (recyclerViewAdapter != null && recyclerViewAdapter.getList() != null) {
            try {
                int maxPositionCheck = Math.min(Util.getMaxLookupPositionForNextPlayableVideo() + currentPosition + 1,
                        recyclerViewAdapter.getList().size());
                List<Object> list = recyclerViewAdapter.getList();
                for (int position = nextPlayablePosition; position < maxPositionCheck; position++) {
                    Object object = list.get(position);
                    if (object instanceof AdEntity || (listAdLoader != null && listAdLoader.isAdPosition(list, position))) {
                        return position;
                    }
                    if (object instanceof CommunityPost) {
                        CommunityPost obj = (CommunityPost) object;
                        if (Util.isVideo(obj)) {
                            obj.isViewedThroughAutoScroll = true;
                            return position;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return currentPosition + 1;
        }
        return nextPlayablePosition;
    }

    /**
     * A band ad may show only after playback has started for this post.
     */
    @Override
    public boolean canShowAstonAd() {
        return startedAt > 0;
    }

    public void setAstonBandAdLoader(AstonBandListAdLoader astonBandListAdLoader) {
        this.astonBandListAdLoader = astonBandListAdLoader;
        System.out.println("AdLoaderDebug : AdDisplayDebug : AstonDebug : astonBandListAdLoader = " + astonBandListAdLoader);
    }

    public void setListAdLoader(ListAdLoader listAdLoader) {
        this.listAdLoader = listAdLoader;
    }

    /**
     * Notified after auto-scroll with the target position, even when the adapter type prevented
     * the smooth scroll.
     */
    public interface AutoScrollToNextListener {
        void onAutoScrollToNext(PlayerViewHolder playerViewHolder, int position);
    }

    public void setAutoScrollToNextListener(AutoScrollToNextListener autoScrollToNextListener) {
        this.autoScrollToNextListener = autoScrollToNextListener;
    }

    /**
     * This listener receives events after this holder's own handling, and only for player views
     * tagged with this holder.
     */
    public void setPlayerStateListener(RdExoPlayerView.RdExoPlayerStateListener playerStateListener) {
        this.playerStateListener = playerStateListener;
    }
}
