/*
 * Hosts a carousel of posts inside one feed row. It relays its own lifecycle to the inner view
 * holders that ViewHolderObserver reports as active for this host. It also serves as the
 * IFragmentManager for the posts inside it. Attach runs the host first and then the children.
 * Detach and recycle run the children first and then the host. Children that are not
 * BaseViewHolder are skipped, and a null active list skips relaying.
 */
package com.sylalix.mobile.home.views.main.viewholders.other;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.home.views.main.viewholders.post.CommunityPostVideoPlayer;
import com.sylalix.mobile.home.views.main.viewholders.post.ViewHolderObserver;
import com.sylalix.mobile.video.IFragmentManager;

import java.util.List;

/**
 * This class handles a carousel of posts.
 *
 * Usage:
 * Use {@link #setItems(List)} to feed the carousel items.
 */
public class PostCarouselViewHolder extends PostViewHolder implements IFragmentManager {

    private IFragmentManager fragmentManager;

    private List<Object> items;

    public PostCarouselViewHolder(@NonNull View itemView, IFragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // A Fragment host supplies its child fragment manager. For any other host, the item view's
        // context is cast to FragmentActivity, so that context must be a FragmentActivity.
        if (fragmentManager instanceof Fragment) {
            return ((Fragment) fragmentManager).getChildFragmentManager();
        } else {
            return ((FragmentActivity) itemView.getContext()).getSupportFragmentManager();
        }
    }

    @Override
    public CommunityPostVideoPlayer getVideoPlayer() {
        // All carousels return the same player from CommunityPostVideoPlayer.get().
        return CommunityPostVideoPlayer.get();
    }

    @Override
    public void onViewAttached(String source, boolean isDataRefreshed) {
        super.onViewAttached(source, isDataRefreshed);
        List<RecyclerView.ViewHolder> viewHolders = ViewHolderObserver.get().getActive(this);
        if (viewHolders != null) {
            for (RecyclerView.ViewHolder viewHolder : viewHolders) {
                if (viewHolder instanceof BaseViewHolder) {
                    // Re-registers each active child with the observer before that child gets its
                    // own attach call.
                    ViewHolderObserver.get().attach(this, viewHolder);
                    ((BaseViewHolder<?>) viewHolder).onViewAttached(source, isDataRefreshed);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(String source, boolean isDataRefreshed) {
        List<RecyclerView.ViewHolder> viewHolders = ViewHolderObserver.get().getActive(this);
        if (viewHolders != null) {
            for (RecyclerView.ViewHolder viewHolder : viewHolders) {
                if (viewHolder instanceof BaseViewHolder) {
                    ((BaseViewHolder<?>) viewHolder).onViewDetachedFromWindow(source, isDataRefreshed);
                    // Each child is detached and then unregistered with the observer, the reverse
                    // of the attach order, before the host detaches itself.
                    ViewHolderObserver.get().detach(this, viewHolder);
                }
            }
        }
        super.onViewDetachedFromWindow(source, isDataRefreshed);
    }

    @Override
    public void onViewRecycled() {
        // Children are recycled before the host so that the host's own recycle runs last.
        List<RecyclerView.ViewHolder> viewHolders = ViewHolderObserver.get().getActive(this);
        if (viewHolders != null) {
            for (RecyclerView.ViewHolder viewHolder : viewHolders) {
                if (viewHolder instanceof BaseViewHolder) {
                    ((BaseViewHolder<?>) viewHolder).onViewRecycled();
                }
            }
        }
        super.onViewRecycled();
    }

    public void setItems(List<Object> items) {
        this.items = items;
        // Registers the list with the observer, which is where the active children used by the
        // lifecycle methods are looked up.
        ViewHolderObserver.get().setItems(this, items);
    }
}
