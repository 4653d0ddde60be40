/*
 * Presents a wrapped adapter as an endless list. With two or more items it reports
 * Integer.MAX_VALUE positions and folds each one back to a real position by modulo for binding and
 * view types. Holder creation and the lifecycle callbacks pass straight through. On attach it
 * jumps to a middle position that maps to item 0, and any change the wrapped adapter reports
 * becomes a full refresh here.
 */
package com.sylalix.mobile.home.views.scrollview.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.notifications.NotificationRecommendationFeedRecyclerAdapter;

/**
 * Wraps an adapter so its items repeat without end in both directions: the list starts in the
 * middle of a very long run of positions, each mapped back to position % real count.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Integer.MAX_VALUE / 2 = 1073741823; rounding it down to a multiple of the item count gives
     * the start position.
     */
    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        // Positions here repeat every count items, so a range change in the wrapped list has no
        // single matching range in the wrapper; every event is turned into notifyDataSetChanged.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /**
     * Same as wrap, with the type argument fixed so callers get the notification holder type
     * without spelling it out.
     */
    public static InfiniteScrollAdapter<NotificationRecommendationFeedRecyclerAdapter.NotificationRecommendationViewHolder>
    wrapNotificationRecommendation(NotificationRecommendationFeedRecyclerAdapter adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** Reloads the wrapped notification recommendation list. */
    public void notifyAdapter() {
        if (wrapped instanceof NotificationRecommendationFeedRecyclerAdapter) {
            ((NotificationRecommendationFeedRecyclerAdapter) wrapped).notifyAdapter();
        }
    }

    /** Adds the newest post to the wrapped notification recommendation list. */
    public void notifyAdapterForAppendedItem() {
        if (wrapped instanceof NotificationRecommendationFeedRecyclerAdapter) {
            ((NotificationRecommendationFeedRecyclerAdapter) wrapped).notifyAdapterForAppendedItem();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        wrapped.onAttachedToRecyclerView(recyclerView);
        // With zero or one item the list is not endless, so no jump is made.
        if (wrapped.getItemCount() > 1) {
            int count = wrapped.getItemCount();
            // Example: with 5 items, 1073741823 % 5 = 3, so the list starts at 1073741820, which
            // is 0 modulo 5, the first real item.
            recyclerView.scrollToPosition(CENTER - CENTER % count);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, realPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(realPosition(position));
    }

    @Override
    public void onViewRecycled(@NonNull T holder) {
        wrapped.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull T holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull T holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        // Example: 0 items gives 0 and 1 item gives 1, both shown once; 3 items gives
        // Integer.MAX_VALUE.
        return wrapped.getItemCount() > 1 ? Integer.MAX_VALUE : wrapped.getItemCount();
    }

    private int realPosition(int position) {
        int count = wrapped.getItemCount();
        // The zero check keeps the modulo from dividing by zero. Example: position 7 with 3 items
        // maps to 1.
        return count == 0 ? 0 : position % count;
    }
}
