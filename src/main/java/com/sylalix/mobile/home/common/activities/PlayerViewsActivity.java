/*
 * Drives video autoplay in a vertically scrolling feed. Each time scrolling goes idle,
 * autoPlayVideo picks the visible item that should play, calls releasePlayerAndResetPost on the
 * holder at the previously tracked position, and asks the new PlayerViewHolder to autoPlay.
 * playPosition is the shared record of the adapter position now playing: onBind seeds it, and
 * onItemClicked moves it when a video is tapped. onPause detaches the visible holder and keeps it
 * in forceDetachedViewHolder so that onResume can rebind it. The adapter built here registers this
 * activity as its bind, click and auto-scroll listener.
 */
package com.sylalix.mobile.home.common.activities;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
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

public class PlayerViewsActivity extends DefaultRecyclerViewActivity implements IFragmentManager, MainFeedRecyclerViewAdapter.OnBindListener, PlayerViewHolder.AutoScrollToNextListener {
    public final static String TAG = PlayerViewsActivity.class.getSimpleName();
    /**
     * A value of -1 means nothing is tracked yet. The first autoplay target therefore never
     * matches it, and converting it to a child index gives a negative index, which getChildAt
     * answers with null.
     */
    private int playPosition = -1;
    /**
     * Holds the holder detached in onPause until onResume finds it still detached and rebinds it.
     */
    private BaseViewHolder<?> forceDetachedViewHolder;

    /**
     * Any preference value other than the two handled here leaves autoplay enabled, whatever the
     * network.
     */
    private boolean isAutoPlayDisabled() {
        int autoPlayType = CountrySharedPreference.getInstance().getAutoPlayType();//0-only on wifi,2-never

        if (autoPlayType == 2)
            return true;
        return autoPlayType == 0 && !Util.isConnectedToWifi(this);// wifi only but not connected to wifi
    }

    /**
     * Takes a child index (adapter position minus first visible position), not an adapter
     * position. An index outside the laid-out children gives null, so nothing is released once the
     * old item has scrolled off.
     */
    private void unbindPreviousPlayingVideo(final int playPosition) {
        View oldView;
        if (mRecyclerView != null) {
            oldView = mRecyclerView.getChildAt(playPosition);
            // The row's tag carries its holder. Only PlayerViewHolder tags have a player to
            // release.
            if (oldView != null && oldView.getTag() instanceof PlayerViewHolder) {
                PlayerViewHolder holder = (PlayerViewHolder) oldView.getTag();
                if (holder != null)
                    holder.releasePlayerAndResetPost();
            }
        }
    }

    /**
     * Called with true on pause and with false on resume. The kept holder is cleared only after a
     * successful rebind, so a holder that is not detached stays referenced for the next resume.
     */
    private void unbindViews(boolean isPausing) {
        try {
            if (isPausing) {
                List<RecyclerView.ViewHolder> holders = ViewHolderObserver.get().getActive(this);
                if (!CollectionUtils.isEmpty(holders) && mRecyclerView != null) {
                    BaseViewHolder viewHolder = Util.detachVisibleViewHolder(holders, (LinearLayoutManager) mRecyclerView.getLayoutManager(), TAG, true);
                    if (viewHolder != null)
                        forceDetachedViewHolder = viewHolder;
                }
            } else {
                if (null != forceDetachedViewHolder) {
                    //reattach detached view holder
                    if (forceDetachedViewHolder.isDetached) {
                        forceDetachedViewHolder.rebind();
                        forceDetachedViewHolder = null;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses the target, returns early if it is already the tracked position, then releases the
     * old child and starts the new one.
     */
    public void autoPlayVideo(RecyclerView rv) {
        //read autoplay response from sharedpref if off return
        boolean autoPlayDisabled = isAutoPlayDisabled();
        if (autoPlayDisabled) return;
        int lastVisibleItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int targetPosition;
        // Scrolling further down is still possible, so the target is chosen between visible items
        // and is not forced to the list end.
        if (rv.canScrollVertically(1)) {
            // pick the more visible of the first two visible items
            targetPosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
            // Narrows the comparison to the first two visible items. For example, first 3 and last
            // 6 give a last of 4.
            if (lastVisibleItem - targetPosition > 1) {
                lastVisibleItem = targetPosition + 1;
            }
            // The layout manager reports -1 when no item is laid out.
            if (targetPosition < 0 || lastVisibleItem < 0) return;
            // Ties go to the lower item. If items 3 and 4 both show 200px of video surface, item 4
            // becomes the target.
            if (targetPosition != lastVisibleItem
                    && Utils.getVisibleVideoSurfaceHeight(targetPosition, mRecyclerView, this)
                    <= Utils.getVisibleVideoSurfaceHeight(lastVisibleItem, mRecyclerView, this)) {
                targetPosition = lastVisibleItem;
            }
        } else if (masterList.size() == 0) {
            targetPosition = 0;
        } else {
            // reached the bottom, play the last item
            targetPosition = masterList.size() - 1;
        }
        final int previousPosition = playPosition;
        // Returning here keeps an already playing video from restarting on every idle scroll.
        if (targetPosition == previousPosition) return;
        playPosition = targetPosition;
        final int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
        // Example: previous position 5 with first visible 3 releases child index 2.
        unbindPreviousPlayingVideo(previousPosition - firstVisibleItem);

        //new ... play
        View newView = mRecyclerView.getChildAt(targetPosition - firstVisibleItem);
        if (null == newView) return;

        if (newView.getTag() instanceof PlayerViewHolder) {
            PlayerViewHolder holder = (PlayerViewHolder) newView.getTag();
            // Autoplay is skipped while the activity is finishing. The string passed is "scroll-"
            // followed by the page name.
            if (holder != null && !isFinishing())
                holder.autoPlay("scroll-" + getPageName());

        }


    }


    @Override
    public MainFeedRecyclerViewAdapter getAdapter() {
        // Clearing the pool discards cached holders, so the new adapter creates its own holders
        // and does not reuse old ones.
        if (mRecyclerView != null)
            mRecyclerView.getRecycledViewPool().clear();

        MainFeedRecyclerViewAdapter adapter = new MainFeedRecyclerViewAdapter(this, masterList, getPageName(), toString(), this, FragmentType.ACTIVITY_PLAYERS_VIEW);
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

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position) {
        // Only a PlayerViewHolder bound at position 0 sets playPosition. After that, an
        // autoPlayVideo that picks position 0 treats it as already playing and returns at the
        // equality check.
        if (position == 0) {
            if (holder instanceof PlayerViewHolder) {
                this.playPosition = 0;

            }
        }

    }

    @Override
    public void onDestroy() {
        try {
            if (null != forceDetachedViewHolder)
                forceDetachedViewHolder = null;
            // The player fragment is static and shared, so it is destroyed here before the
            // activity's own teardown.
            if (AutoPlayVideoBinder.exoPlayerViewFragment != null) {
                AutoPlayVideoBinder.exoPlayerViewFragment.onDestroy();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();

    }

    @Override
    public void onItemClicked(int playPosition, String type, String itemType) {
        super.onItemClicked(playPosition, type, itemType);
        try {
            if (!CollectionUtils.isEmpty(masterList)) {
                if ("VIDEO".equals(type)) {
                    this.getAdapter().getItem(playPosition);
                    int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                    int visibleHeight = Utils.getVisibleVideoSurfaceHeight(firstVisibleItem, mRecyclerView, this);
                    int videoVisibleHeightOnTarget = Utils.getVisibleVideoSurfaceHeight(playPosition, mRecyclerView, this);
                    // Scrolls the tapped item to the top when the first visible item shows more
                    // video surface than the tapped one.
                    if (visibleHeight > videoVisibleHeightOnTarget) {
                        layoutManager.scrollToPositionWithOffset(playPosition, 0);
                    }
                    // Converts the previously playing adapter position to a child index, using the
                    // first visible position read above.
                    int targetPosition = this.playPosition - firstVisibleItem;
                    unbindPreviousPlayingVideo(targetPosition);
                    // Recording the tapped position makes a later idle autoplay that picks the
                    // same item return early.
                    this.playPosition = playPosition;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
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

    @Override
    public void scrollStateIdleFunction(RecyclerView recyclerView) {
        super.scrollStateIdleFunction(recyclerView);
        // Autoplay is re-evaluated every time scrolling settles.
        autoPlayVideo(recyclerView);
    }

    @Override
    public void setupAdapter() {
        // The adapter is created once and attached only if the recycler has none, so repeated
        // calls neither rebuild nor reset it.
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onAutoScrollToNext(PlayerViewHolder holder, int position) {

    }
}
