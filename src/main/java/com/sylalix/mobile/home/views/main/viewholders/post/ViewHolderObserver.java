/*
 * Tracks, for each fragment manager, which RecyclerView view holders are currently attached and
 * how often each community post has been attached. One shared instance maps each manager, held
 * weakly through WeakComparable, to a VisitsWatcher. That watcher keeps the holders in attach
 * order, the per-post visit counts and the current item list. attach and setItems create a
 * manager's entry on first use. detach, getActive, getRecent and size read the entry directly, so
 * calling them first for a manager with no entry throws NullPointerException.
 */
package com.sylalix.mobile.home.views.main.viewholders.post;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.mobile.community.model.CommunityPost;
import com.sylalix.mobile.video.IFragmentManager;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewHolderObserver {
    private static ViewHolderObserver instance = new ViewHolderObserver();

    /**
     * Keys compare by the identity of the live manager, so a fresh WeakComparable built around the
     * same manager finds the existing watcher.
     */
    private HashMap<WeakComparable<IFragmentManager>, VisitsWatcher> lookup;

    private ViewHolderObserver() {
        lookup = new HashMap<>();
    }

    public static ViewHolderObserver get() {
        return instance;
    }

    private void putIfAbsent(WeakComparable<IFragmentManager> fm) {
        VisitsWatcher vw = lookup.get(fm);

        if (vw == null) {
            vw = new VisitsWatcher(fm);
            lookup.put(fm, vw);
        }
    }

    public void attach(IFragmentManager fm, RecyclerView.ViewHolder vh) {
        final WeakComparable<IFragmentManager> actWeak = new WeakComparable<>(fm);
        putIfAbsent(actWeak);

        lookup.get(actWeak).attach(vh);
    }

    public void detach(IFragmentManager fm, RecyclerView.ViewHolder vh) {
        final WeakComparable<IFragmentManager> actWeak = new WeakComparable<>(fm);
        lookup.get(actWeak).detach(vh);
    }

    // Get active view holder list
    public List<RecyclerView.ViewHolder> getActive(IFragmentManager fm) {
        final WeakComparable<IFragmentManager> actWeak = new WeakComparable<>(fm);
        return lookup.get(actWeak).getActive();
    }

    // Most recently attached view holder.
    public RecyclerView.ViewHolder getRecent(IFragmentManager fm) {
        List<RecyclerView.ViewHolder> act = getActive(fm);
        // The last element is the holder attached most recently, because VisitsWatcher.attach
        // moves each attached holder to the end of its list; an empty list gives null.
        return act.size() > 0 ? act.get(act.size() - 1) : null;
    }

    // Total items.
    public void setItems(IFragmentManager fm, List<Object> items) {
        final WeakComparable<IFragmentManager> actWeak = new WeakComparable<>(fm);
        putIfAbsent(actWeak);
        lookup.get(actWeak).setItems(items);
    }

    public int size(IFragmentManager fm) {
        final WeakComparable<IFragmentManager> actWeak = new WeakComparable<>(fm);
        return lookup.get(actWeak).size();
    }

    private static class VisitsWatcher {
        /**
         * Current visit count for each post id, raised on attach and lowered on detach.
         */
        private HashMap<String, Integer> visits;
        private List<WeakComparable<RecyclerView.ViewHolder>> weakVhs;

        private WeakComparable<IFragmentManager> weakFm;
        /**
         * Counts only attaches and detaches of BasicCardViewHolder instances, not of every holder.
         */
        private int totalAttached;
        private int totalDetached;

        private List<Object> items;

        public VisitsWatcher(WeakComparable<IFragmentManager> fm) {
            weakFm = fm;
            visits = new HashMap<>();
            weakVhs = new ArrayList<>();
        }

        private void incrementPostVisits(CommunityPost postDbObj) {
            String postId = postDbObj.getPostId();

            Integer postVisits = visits.get(postId);

            if (postVisits == null) {
                postVisits = 0;
            }

            visits.put(postId, ++postVisits);
            totalAttached++;

            // The post's own counter rises by at least one and never falls below this watcher's
            // count; for example, nbVisits 3 and a first visit here give max(4, 1) = 4.
            postDbObj.nbVisits = Math.max(postDbObj.nbVisits + 1, postVisits);
        }

        public void attach(RecyclerView.ViewHolder vh) {
            final WeakComparable<RecyclerView.ViewHolder> actWeak = new WeakComparable<>(vh);

            // Move the holder to the end so it counts as the most recent
            weakVhs.remove(actWeak);
            weakVhs.add(actWeak);

            // Other holder types join the recency list but leave the visit counts untouched; for a
            // BasicCardViewHolder, postObj must already be set, since its post id is read.
            if (vh instanceof BasicCardViewHolder) {
                BasicCardViewHolder bvh = ((BasicCardViewHolder) vh);
                CommunityPost postDbObj = bvh.postObj;

                incrementPostVisits(postDbObj);
            }
        }

        public void detach(RecyclerView.ViewHolder vh) {

            final WeakComparable<RecyclerView.ViewHolder> actWeak = new WeakComparable<>(vh);

            if (weakVhs != null && weakVhs.size() > 0) {
                weakVhs.remove(actWeak);
            }

            if (vh instanceof BasicCardViewHolder) {
                BasicCardViewHolder bvh = ((BasicCardViewHolder) vh);
                String postId = bvh.postObj.getPostId();

                Integer postVisits = visits.get(postId);

                // A post never counted here starts from 1, so its count lands at 0 rather than -1;
                // a post counted at 2 drops to 1.
                if (postVisits == null) {
                    postVisits = 1;
                }

                visits.put(postId, --postVisits);
                totalDetached++;
            }
        }

        public List<RecyclerView.ViewHolder> getActive() {
            List<RecyclerView.ViewHolder> holders = new ArrayList<>();

            for (WeakComparable<RecyclerView.ViewHolder> weakVh : weakVhs) {
                // Holders that have already been garbage collected are skipped, so the result can
                // be shorter than the tracked list.
                if (weakVh.get() != null) {
                    holders.add(weakVh.get());
                }
            }

            return holders;
        }

        public int maxVisited() {
            // The smaller of the two counters; for example, 5 attaches and 3 detaches give 3.
            return Math.min(totalAttached, totalDetached);
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        public int size() {
            return (items == null ? 0 : items.size());
        }
    }

    /**
     * A WeakReference that compares by its referent, so weak wrappers can serve as HashMap keys
     * and list elements without keeping holders or managers alive.
     */
    private static class WeakComparable<T> extends WeakReference<T> {
        public WeakComparable(T referent) {
            super(referent);
        }

        public WeakComparable(T r, ReferenceQueue<? super T> q) {
            super(r, q);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj == null) return false;

            // Requires the exact class, so a subclass never compares equal.
            if (obj.getClass() != WeakComparable.class) return false;

            T o1 = ((WeakComparable<T>) obj).get();
            T o2 = this.get();

            // Compares the referents by identity, not by equals; two cleared references are equal,
            // since both give null.
            return o1 == o2;
        }

        @Override
        public int hashCode() {
            T o2 = this.get();
            // Uses the referent's own hashCode while it is alive, and 0 once it has been cleared.
            return o2 == null ? 0 : o2.hashCode();
        }
    }
}
