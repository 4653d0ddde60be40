/*
 * Auto-plays video posts in a feed list and keeps one player tied to one row. When scrolling
 * settles, scrollStateIdleFunction calls autoPlayVideo, which picks the item to play, releases the
 * player in the row at playPosition and starts the new row. playPosition is shared state:
 * autoPlayVideo, onItemClicked and onBind all write it. onPause and onDetach detach the visible
 * view holder and keep it in forceDetachedViewHolder, and onResume rebinds it. getAdapter
 * registers this fragment as the adapter's bind and auto-scroll listener, and onDestroyView clears
 * both again.
 */
package com.sylalix.mobile.home.common.fragments;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.sylalix.mobile.home.navigation.community.FragmentType;
import com.sylalix.mobile.home.views.main.adapters.MainFeedRecyclerViewAdapter;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.PlayerViewHolder;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.messaging.BusHandler;
import com.sylalix.mobile.preferences.CountrySharedPreference;
import com.sylalix.mobile.utils.Util;
import com.sylalix.mobile.utils.Utils;
import com.sylalix.mobile.video.AutoPlayVideoBinder;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.List;
import java.util.Objects;

public class PlayersViewFragment extends DefaultRecyclerViewFragment implements IFragmentManager, MainFeedRecyclerViewAdapter.OnBindListener, PlayerViewHolder.AutoScrollToNextListener {

    // Index of current played video
    private int playPosition = -1;

    /**
     * View holder detached by unbindViews(true) and kept until unbindViews(false) rebinds it.
     */
    private BaseViewHolder<?> forceDetachedViewHolder;

    /**
     * When false, onPause and onResume do not detach or rebind the player.
     */
    protected boolean controlPlayerOnResumePause = true;

    /**
     * Returns true for type 2, and for type 0 when there is no wifi; any other type keeps autoplay
     * on.
     */
    private boolean isAutoPlayDisabled() {
        int autoPlayType = CountrySharedPreference.getInstance().getAutoPlayType();
        // 2: always off, 0: only on wifi
        if (autoPlayType == 2) {
            return true;
        }
        return autoPlayType == 0 && !Util.isConnectedToWifi(getActivity());
    }

    /**
     * idx is a child index counted from the first visible row, not an adapter position;
     * out-of-range values, including negatives, give a null child and nothing is released.
     */
    private void unbindPreviousPlayingVideo(int idx) {
        if (mRecyclerView != null) {
            View v = mRecyclerView.getChildAt(idx);
            if (v != null && v.getTag() instanceof PlayerViewHolder) {
                PlayerViewHolder vh = (PlayerViewHolder) v.getTag();
                if (vh != null) {
                    vh.releasePlayerAndResetPost();
                }
            }
        }
    }

    /**
     * Used to auto-play the videos in the list while scrolling.
     */
    public void autoPlayVideo(RecyclerView recyclerView) {
        // Checked first, so with autoplay off nothing is picked, released or recorded.
        if (isAutoPlayDisabled()) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        
        int targetPos;
        // At the bottom of the list the last item in masterList is played, or 0 if it is empty.
        if (!recyclerView.canScrollVertically(1)) {
            if (masterList.size() == 0) {
                targetPos = 0;
            } else {
                targetPos = masterList.size() - 1;
            }
        } else {
            int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();

            // Only the first two visible rows compete: with rows 3 to 6 visible, lastVisibleItem
            // becomes 4.
            if (lastVisibleItem - firstVisibleItem > 1) {
                lastVisibleItem = firstVisibleItem + 1;
            }

            targetPos = lastVisibleItem;

            // findFirstVisibleItemPosition returns -1 when there are no items, so nothing can be
            // played.
            if (firstVisibleItem < 0 || lastVisibleItem < 0) {
                return;
            }

            // Pick the item whose video surface is more visible.
            if (firstVisibleItem != lastVisibleItem) {
                int firstVideoHeight = Utils.getVisibleVideoSurfaceHeight(firstVisibleItem, mRecyclerView, getActivity());
                int secondVideoHeight = Utils.getVisibleVideoSurfaceHeight(lastVisibleItem, mRecyclerView, getActivity());
                // Ties go to the later row: if rows 3 and 4 both show 200 px of video, row 4
                // plays.
                if (firstVideoHeight > secondVideoHeight) {
                    targetPos = firstVisibleItem;
                }
            }
        }

        // The target video is already the playing one.
        if (targetPos == playPosition) {
            return;
        }

        // Set the requested playing item.
        int previousPosition = playPosition;
        playPosition = targetPos;
        // Adapter positions become child indices by subtracting this, e.g. playPosition 7 with row
        // 5 first visible is child 2.
        int firstIndex = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();

        // Remove the video in other view holder.
        unbindPreviousPlayingVideo(previousPosition - firstIndex);

        // Play the new video.
        View currentView = mRecyclerView.getChildAt(targetPos - firstIndex);
        if (currentView == null) {
            return;
        }

        if (currentView.getTag() instanceof PlayerViewHolder) {
            PlayerViewHolder vh = (PlayerViewHolder) currentView.getTag();
            if (vh != null && getActivity() != null && !getActivity().isFinishing()) {
                // The page name is sent with a "scroll-" prefix so this start can be told apart
                // from others.
                vh.autoPlay("scroll-" + getPageName());
            }
        }
    }

    @Override
    public void onAutoScrollToNext(PlayerViewHolder viewHolder, int position) {
    }

    @Override
    public MainFeedRecyclerViewAdapter getAdapter() {
        // Drops recycled view holders so the new adapter creates its own instead of reusing older
        // ones.
        if (mRecyclerView != null) {
            mRecyclerView.getRecycledViewPool().clear();
        }
        MainFeedRecyclerViewAdapter mainFeedRecyclerViewAdapter = new MainFeedRecyclerViewAdapter(getActivity(), masterList, getPageName(), toString(),
                this, FragmentType.FRAGMENT_PLAYERS_VIEW);

        mainFeedRecyclerViewAdapter.setNewsItemClickListener(this);
        mainFeedRecyclerViewAdapter.setData(getViewHolderData());
        mainFeedRecyclerViewAdapter.setCardType(getCardType());
        mainFeedRecyclerViewAdapter.setLocationChangeListner(this);
        mainFeedRecyclerViewAdapter.setOnBindListener(this);
        mainFeedRecyclerViewAdapter.setAutoScrollToNextListener(this);
        return mainFeedRecyclerViewAdapter;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position) {
        // Marks row 0 as playing, so a later idle scroll that targets 0 returns early without
        // calling autoPlay again.
        if(position == 0 && viewHolder instanceof PlayerViewHolder) {
            playPosition = 0;
        }
    }

    @Override
    public void onDestroy() {
        if (forceDetachedViewHolder != null) {
            forceDetachedViewHolder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // The steps run in one try, so an exception from any of them, such as Otto's unregister
        // when not registered, is logged and skips the rest; the listener clearing below still
        // runs.
        try {

            if (AutoPlayVideoBinder.exoPlayerViewFragment != null) {
                AutoPlayVideoBinder.exoPlayerViewFragment.onDestroy();
            }

            if (forceDetachedViewHolder != null) {
                forceDetachedViewHolder = null;
            }

            BusHandler.getInstance().getBus().unregister(this);
        } catch (Exception e) {
            Log.e(TAG, "Exception in unregistering from BUS " + e);
        }

        // Clears the listeners so the adapter stops calling back into a fragment whose view is
        // gone.
        if (mAdapter != null) {
            mAdapter.setOnBindListener(null);
            mAdapter.setAutoScrollToNextListener(null);
        }
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        try {
            unbindViews(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetach();
    }

    @Override
    public void onItemClicked(int position, String cardType, String pageName) {
        super.onItemClicked(position, cardType, pageName);
        try {
            // Only VIDEO cards in a non-empty list move the player; other clicks just reach the
            // superclass.
            if (!CollectionUtils.isEmpty(masterList) && "VIDEO".equals(cardType)) {
                getAdapter().getItem(position);

                int firstVisiblePosition = ((LinearLayoutManager) Objects.requireNonNull(mRecyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                int firstVisiblePositionHeight = Utils.getVisibleVideoSurfaceHeight(firstVisiblePosition, mRecyclerView, getActivity());
                int newPositionHeight = Utils.getVisibleVideoSurfaceHeight(position, mRecyclerView, getActivity());
                // If the top row shows more video than the clicked row, the clicked row is
                // scrolled to the top with no offset.
                if (firstVisiblePositionHeight > newPositionHeight) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }

                // Remove previous playback instance
                unbindPreviousPlayingVideo(playPosition - firstVisiblePosition);

                // Save the clicked item position.
                playPosition = position;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            // Only a visible fragment detaches here; a hidden one is left as it is.
            if (controlPlayerOnResumePause && isVisible()) {
                unbindViews(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Rebinding runs after super.onResume so the fragment is already resumed.
            if (controlPlayerOnResumePause) {
                unbindViews(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void scrollStateIdleFunction(final RecyclerView recyclerView) {
        super.scrollStateIdleFunction(recyclerView);
        autoPlayVideo(recyclerView);
    }

    @Override
    public void setupAdapter() {
        // Built once and attached only when the list has no adapter, so repeated calls keep the
        // existing adapter and its listeners.
        if (mAdapter == null) {
            mAdapter = getAdapter();
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * true detaches the visible active holder and remembers it; false rebinds that holder if it is
     * still detached and then forgets it, so a second resume does not rebind again.
     */
    public void unbindViews(boolean scrolledOut) {
        try {
            if (scrolledOut) {
                // Only holders that ViewHolderObserver reports as active for this fragment are
                // considered.
                List<RecyclerView.ViewHolder> viewHolders = ViewHolderObserver.get().getActive(this);
                if (!CollectionUtils.isEmpty(viewHolders) && mRecyclerView != null) {
                    BaseViewHolder viewHolder = Util.detachVisibleViewHolder(viewHolders, (LinearLayoutManager) mRecyclerView.getLayoutManager(), TAG, true);
                    if (viewHolder != null) {
                        forceDetachedViewHolder = viewHolder;
                    }
                }
            } else {
                if (forceDetachedViewHolder != null && forceDetachedViewHolder.isDetached) {
                    forceDetachedViewHolder.rebind();
                    forceDetachedViewHolder = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
