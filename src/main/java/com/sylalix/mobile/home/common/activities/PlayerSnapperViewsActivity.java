/*
 * Turns the default recycler feed into a paged video feed. One item snaps into place at a time,
 * and when scrolling stops, the item showing more of its video surface plays. setRecyclerView
 * attaches a GravityPagerCustomSnapper. getAdapter builds a MainFeedRecyclerViewAdapter whose
 * listeners all point back to this activity. scrollStateIdleFunction triggers autoPlayVideo.
 * playPosition holds the adapter position of the playing item, and autoPlayVideo and onItemClicked
 * release the player at the old position before moving it. onPause force-detaches a visible view
 * holder, and onResume rebinds it if it is still detached.
 */
package com.sylalix.mobile.home.common.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.cache.SessionCache;
import com.sylalix.mobile.customviews.GravityPagerCustomSnapper;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.List;
import java.util.Objects;

public class PlayerSnapperViewsActivity extends DefaultRecyclerViewActivity implements IFragmentManager,
        MainFeedRecyclerViewAdapter.OnBindListener, PlayerViewHolder.AutoScrollToNextListener {
    public static final String TAG = PlayerSnapperViewsActivity.class.getSimpleName();
    /**
     * -1 means nothing is playing yet. Because target positions are never negative, the first
     * autoPlayVideo call always proceeds.
     */
    private int playPosition = -1;
    /**
     * Holds the holder detached in onPause until onResume rebinds it or onDestroy clears it.
     */
    private BaseViewHolder<?> forceDetachedViewHolder;

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public void setRecyclerView() {
        super.setRecyclerView();
        if (mRecyclerView != null) {
            // A fling listener is cleared first, because attaching a snap helper throws when the
            // RecyclerView already has one.
            mRecyclerView.setOnFlingListener(null);
            mRecyclerView.setItemAnimator(null);
            new GravityPagerCustomSnapper().attachToRecyclerView(mRecyclerView);
        }
    }

    @Override
    public void setupAdapter() {
        // Reuses an existing adapter and only sets it when the RecyclerView has none, so repeated
        // calls do not replace the list.
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public MainFeedRecyclerViewAdapter getAdapter() {
        if (mRecyclerView != null) {
            // Empties the recycled view pool so views from an earlier adapter are not reused with
            // the new one.
            mRecyclerView.getRecycledViewPool().clear();
        }
        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(this, masterList, getPageName(),
                PlayerSnapperViewsActivity.this.toString(), this, FragmentType.ACTIVITY_PLAYERS_VIEW);
        adapter.setNewsItemClickListener(this);
        adapter.setPollParticipationListener(this);
        adapter.setPhotoClickListener(this);
        adapter.setLocationChangeListner(this);
        adapter.setCardType(getCardType());
        adapter.setData(getViewHolderData());
        adapter.setOnBindListener(this);
        adapter.setAutoScrollToNextListener(this);
        return adapter;
    }

    /**
     * autoPlayType 2 always disables autoplay. 0 disables it unless the device is on Wi-Fi. Any
     * other value leaves it enabled.
     */
    private boolean isAutoPlayDisabled() {
        CountrySharedPreference pref = CountrySharedPreference.getInstance();
        int autoPlayType = pref.getAutoPlayType();
        if (autoPlayType == 2)
            return true;
        return autoPlayType == 0 && !Util.isConnectedToWifi(this);
    }

    /**
     * The argument is a child index relative to the first visible item, not an adapter position.
     * An out-of-range index makes getChildAt return null, so nothing is released.
     */
    private void unbindPreviousPlayingVideo(int playPosition) {
        ViewGroup recyclerView = mRecyclerView;
        if (recyclerView != null) {
            View view = recyclerView.getChildAt(playPosition);
            if (view != null && view.getTag() instanceof PlayerViewHolder) {
                PlayerViewHolder playerViewHolder = (PlayerViewHolder) view.getTag();
                if (playerViewHolder != null) {
                    playerViewHolder.releasePlayerAndResetPost();
                }
            }
        }
    }

    /**
     * Chooses which item should play after scrolling stops, releases the previously playing item,
     * dims the item below the chosen one, and starts playback.
     */
    public void autoPlayVideo(RecyclerView recyclerView) {
        if (isAutoPlayDisabled()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();
        int targetPosition;

        // When the list cannot scroll further down, the last item in masterList becomes the
        // target.
        boolean reachedBottom = !recyclerView.canScrollVertically(1);
        if (!reachedBottom) {
            targetPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            // Only the first visible item and the one right after it are compared. For example,
            // first 3 and last 5 narrows the last to 4.
            if ((lastVisibleItemPos - targetPosition) > 1) {
                lastVisibleItemPos = targetPosition + 1;
            }
            // A negative position means nothing is laid out yet.
            if (targetPosition < 0 || lastVisibleItemPos < 0)
                return;
            if (targetPosition != lastVisibleItemPos) {
                // For example, item 3 showing 200px and item 4 showing 500px gives target 4. A tie
                // also goes to the later item.
                int firstVisibleItemSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(targetPosition,
                        mRecyclerView, this);
                int lastItemSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(lastVisibleItemPos,
                        mRecyclerView, this);
                // play the item that shows more of its video surface
                if (firstVisibleItemSurfaceHeight <= lastItemSurfaceHeight)
                    targetPosition = lastVisibleItemPos;
            }
        } else {
            // An empty masterList gives target 0.
            targetPosition = masterList.size() == 0 ? 0 : masterList.size() - 1;
        }
        int oldPlayPosition = playPosition;

        if (targetPosition == oldPlayPosition)  // Return if already playing
            return;

        playPosition = targetPosition;

        int firstVisibleItemPos = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        // Converts the old adapter position to a child index. For example, old 4 with first
        // visible 3 gives child 1.
        unbindPreviousPlayingVideo(oldPlayPosition - firstVisibleItemPos);

        View currentView = mRecyclerView.getChildAt(playPosition - firstVisibleItemPos);
        int lastViewIndex = lastVisibleItemPos - firstVisibleItemPos;

        // A positive index means a second item is visible below the first. Its holder is dimmed to
        // half opacity unless the new target is position 0 or the session loads a single item.
        if (lastViewIndex > 0) {
            View lastView = mRecyclerView.getChildAt(lastViewIndex);
            if (lastView != null && lastView.getTag() instanceof PlayerViewHolder) {
                PlayerViewHolder holder = (PlayerViewHolder) lastView.getTag();
                if (holder != null && playPosition != 0 && !SessionCache.getInstance().isLoadSingleItem()) {
                    // show alpha only when it is not first video AND
                    // it is multi video page and not single video page
                    holder.itemView.setAlpha(0.5f);
                }
            }
        }

        // playPosition is already updated even if the target view is not attached.
        if (currentView == null)
            return;
        if (currentView.getTag() instanceof PlayerViewHolder) {
            PlayerViewHolder holder = (PlayerViewHolder) currentView.getTag();
            if (holder != null && !isFinishing()) {
                // The page name is passed with a "scroll-" prefix to autoPlay.
                holder.autoPlay("scroll-" + getPageName());
            }
        }
    }

    @Override
    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        super.scrollStateIdleFunction(recyclerView);
        // Autoplay is evaluated only once the scroll has settled, after the parent's idle
        // handling.
        autoPlayVideo(recyclerView);
    }

    @Override
    public void onDestroy() {
        try {
            if (this.forceDetachedViewHolder != null) {
                this.forceDetachedViewHolder = null;
            }
            // The player fragment lives in a static field on AutoPlayVideoBinder, so it is
            // destroyed here explicitly when the activity goes away.
            if (AutoPlayVideoBinder.exoPlayerViewFragment != null) {
                AutoPlayVideoBinder.exoPlayerViewFragment.onDestroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // true force-detaches the visible holder. onResume passes false, which only rebinds.
            unbindViews(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            unbindViews(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void unbindViews(boolean isForceDetach) {
        try {
            if (isForceDetach) {
                // Collects the view holders currently registered as active for this activity.
                List<RecyclerView.ViewHolder> holderList = ViewHolderObserver.get().getActive(PlayerSnapperViewsActivity.this);
                if (!CollectionUtils.isEmpty(holderList) && mRecyclerView != null) {
                    // When no holder is detached, null is returned and any earlier stored holder
                    // is kept.
                    BaseViewHolder<?> detachedViewHolder = Util.detachVisibleViewHolder(holderList, (LinearLayoutManager) mRecyclerView.getLayoutManager(), TAG, true);
                    if (detachedViewHolder != null) {
                        this.forceDetachedViewHolder = detachedViewHolder;
                    }
                }
            } else if (this.forceDetachedViewHolder != null && this.forceDetachedViewHolder.isDetached) {
                this.forceDetachedViewHolder.rebind();
                this.forceDetachedViewHolder = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * For VIDEO items, it scrolls the clicked item to the top when the first visible item shows
     * more video than it does. It then releases the old player and records the clicked position as
     * playing.
     */
    @Override
    public void onItemClicked(int position, String type, String shareUrl) {
        super.onItemClicked(position,type,shareUrl);
            try {
                if (!CollectionUtils.isEmpty(masterList)) {

                    if ("VIDEO".equals(type)) {

                        getAdapter().getItem(position);
                        int firstVisibleItemPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                        int firstVisibleItemSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(firstVisibleItemPosition, mRecyclerView, this);
                        int targetItemSurfaceHeight = Utils.getVisibleVideoSurfaceHeight(position, mRecyclerView, this);
                        if (firstVisibleItemSurfaceHeight > targetItemSurfaceHeight) {
                            // An offset of 0 aligns the clicked item with the top edge of the
                            // list.
                            layoutManager.scrollToPositionWithOffset(position,0);
                        }
                        // The old playPosition is converted to a child index, using the first
                        // visible position from before the scroll.
                        unbindPreviousPlayingVideo(playPosition - firstVisibleItemPosition);
                        playPosition = position;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
    }

    /**
     * Required by OnBindListener; it does nothing in this activity.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position) {
    }

    /**
     * Required by AutoScrollToNextListener; it does nothing in this activity.
     */
    @Override
    public void onAutoScrollToNext(PlayerViewHolder playerViewHolder, int position) {
    }

}
