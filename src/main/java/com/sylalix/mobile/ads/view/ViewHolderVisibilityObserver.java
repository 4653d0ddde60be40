/*
 * Tracks which BaseViewHolder rows of a RecyclerView are on screen and notifies each row when it
 * enters or leaves the visible range. handleVisibility reads the first and last visible adapter
 * positions from the RecyclerView's current layout manager. It evicts tracked holders outside that
 * range, calling onViewInvisible on those still flagged visible. It then measures each in-range
 * holder with getVisibilityPercentage and calls onViewVisible on newly visible ones. The
 * pastVisibles map carries this state between calls, while scroll orientation comes from the
 * layout manager passed to the constructor.
 */
package com.sylalix.mobile.ads.view;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sylalix.mobile.home.views.main.viewholders.other.BaseViewHolder;
import com.sylalix.mobile.video.stories.LinearManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ViewHolderVisibilityObserver {

    private RecyclerView recyclerView;
    /**
     * Adapter position mapped to the holder that was sent onViewVisible; an entry lives until its
     * position falls outside the visible range.
     */
    private HashMap<Integer, BaseViewHolder> pastVisibles;
    private LinearLayoutManager layoutManager;
    private static String TAG = "ViewHolderVisibilityMeasurer";

    public ViewHolderVisibilityObserver(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        pastVisibles = new HashMap<>();
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
    }

    /**
     * Returns {percent of the view's own size that is visible, percent of the RecyclerView's
     * extent the visible part covers}. Vertical example: the view is 400 high, visible top is 100
     * and the recycler is 1200 high, giving percents = 300*100/400 = 75 and screen = 300*100/1200
     * = 25.
     */
    private int[] getVisibilityPercentage(View currentView){
        int[] viewsPortionVisible = new int[2];
        Rect mCurrentViewRect = new Rect();
        // The rect is in the view's own coordinates, so top (or left) > 0 means the view is
        // clipped at its leading edge and bottom (or right) < size means it is clipped at its
        // trailing edge.
        currentView.getLocalVisibleRect(mCurrentViewRect);

        int percents = 100;
        int screenPercentageTaken = 100;
        Log.v(TAG,"*0.  getVisibilityPercentage mCurrentViewRect top " + mCurrentViewRect.top + ", left " + mCurrentViewRect.left + ", bottom "+ mCurrentViewRect.bottom + ", right " + mCurrentViewRect.right);

        // Until the recycler has been laid out, its size is zero and would divide below, so the
        // method returns {0, 0}.
        if (recyclerView.getHeight() > 0 && recyclerView.getWidth() > 0) {
            int height = currentView.getHeight();
            int width = currentView.getWidth();
            Log.v(TAG,"*1.  getVisibilityPercentage height " + height);
            if (layoutManager != null && layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) { // evaluation for horizontal scrolling
                if (mCurrentViewRect.left > 0 && width > 0) {
                    percents = ((width - mCurrentViewRect.left) * 100) / width;
                    screenPercentageTaken =((width - mCurrentViewRect.left) * 100) / recyclerView.getWidth();
                } else if ((mCurrentViewRect.right > 0) && mCurrentViewRect.right < width) {
                    percents = (mCurrentViewRect.right * 100) / width;
                    screenPercentageTaken = (mCurrentViewRect.right * 100) / recyclerView.getWidth();
                }else{
                    screenPercentageTaken = (width * 100) / recyclerView.getWidth();
                }
                Log.v(TAG,"*2.  getVisibilityPercentage, percents " + percents);
            }else{  // evaluation for vertical scrolling
                if (mCurrentViewRect.top > 0 && height > 0) {
                    percents = ((height - mCurrentViewRect.top) * 100) / height;
                    screenPercentageTaken =((height - mCurrentViewRect.top) * 100) / recyclerView.getHeight();
                } else if ((mCurrentViewRect.bottom > 0) && mCurrentViewRect.bottom < height) {
                    percents = (mCurrentViewRect.bottom * 100) / height;
                    screenPercentageTaken = (mCurrentViewRect.bottom * 100) / recyclerView.getHeight();
                }else{
                    screenPercentageTaken = (height * 100) / recyclerView.getHeight();
                }
                Log.v(TAG,"*3.  getVisibilityPercentage, percents " + percents);
            }

            viewsPortionVisible[0] = percents;
            viewsPortionVisible[1] = screenPercentageTaken;
            Log.v(TAG,"*4.  viewsPortionVisible, screenPercentageTaken " + Arrays.toString(viewsPortionVisible) );
        }

        return viewsPortionVisible;
    }

  public void handleVisibility() {
        try {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int first = linearLayoutManager.findFirstVisibleItemPosition();
            int last = linearLayoutManager.findLastVisibleItemPosition();

            ArrayList<Integer> toRemove = new ArrayList<Integer>();
            for (Integer position : pastVisibles.keySet()) {
                // When nothing is visible, both positions are NO_POSITION (-1), so every tracked
                // entry with a non-negative position is evicted.
                if (position < first || position > last) {
                    BaseViewHolder viewHolder = pastVisibles.get(position);
                    if (viewHolder.isVisible)
                        pastVisibles.get(position).onViewInvisible();
                    toRemove.add(position);
                }
            }

            // Removal is deferred to this second loop because removing from the map while
            // iterating its keySet would throw ConcurrentModificationException.
            for (Integer position : toRemove)
                pastVisibles.remove(position);

            for (int i = first; i <= last; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof BaseViewHolder) {
                    // Only the screen share (index 1) decides visibility; any share above zero
                    // counts.
                    if(getVisibilityPercentage(viewHolder.itemView)[1] > 0){
                        // Holders already flagged visible are neither notified again nor
                        // re-recorded.
                        if (!((BaseViewHolder) viewHolder).isVisible) {
                            ((BaseViewHolder) viewHolder).onViewVisible();
                            pastVisibles.put(i, (BaseViewHolder) viewHolder);
                            // When the recycler's manager is a LinearManager, its
                            // lastVisiblePosition records the most recently notified position.
                            if (linearLayoutManager instanceof LinearManager)
                                ((LinearManager) linearLayoutManager).lastVisiblePosition = i;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This catch also covers the ClassCastException thrown if the recycler's layout
            // manager is not a LinearLayoutManager.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
