/*
 * Snaps a vertical RecyclerView so one item lines up with the top padding edge, pager style.
 * findTargetSnapPosition picks the item to land on from the fling direction.
 * calculateDistanceToFinalSnap gives the vertical offset to it, and CustomLinearSmoothScroller
 * animates there briefly with deceleration. calculateScrollDistance limits fling travel to one
 * view height through a Scroller. attachToRecyclerView must run first, since recyclerView and
 * scroller are set there and used by later calls.
 */
package com.sylalix.mobile.customviews;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GravityPagerCustomSnapper extends SnapHelper {

	/**
	 * Cached helper shared by every method; getVerticalHelper fills it lazily and rebuilds it when
	 * the layout manager changes.
	 */
	private OrientationHelper orientationHelper;
	public RecyclerView recyclerView;
	private Scroller scroller;

	/**
	 * Multiplier on the view height that bounds a fling; 1 allows at most one screen of travel.
	 */
	private int position = 1;

	@Override
	public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
		this.recyclerView = recyclerView;

		scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());

		super.attachToRecyclerView(recyclerView);
	}

	@Override
	public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
		int[] out = new int[2];

		// The x distance stays 0, so snapping is vertical only. Example: decorated start 300 with
		// 20 top padding gives 280, a scroll down of 280 px.
		out[1] = getDistanceToStart(targetView, getVerticalHelper(layoutManager));

		return out;
	}

	private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
		if (orientationHelper == null || orientationHelper.getLayoutManager() != layoutManager) {
			orientationHelper = OrientationHelper.createVerticalHelper(layoutManager);
		}
		return orientationHelper;
	}

	@Override
	public int[] calculateScrollDistance(int velocityX, int velocityY) {
		// The helper stays null until a snap calculation has run, so early calls fall back to the
		// base behaviour.
		if (recyclerView == null || orientationHelper == null) {
			return super.calculateScrollDistance(velocityX, velocityY);
		}

		int flingDistance = getFlingDistance();

		// The final position is clamped to plus or minus flingDistance. Example: a 1600 px tall
		// view keeps the final Y within -1600..1600.
		scroller.fling(0, 0, velocityX, velocityY, -flingDistance, flingDistance, -flingDistance, flingDistance);

		return new int[]{scroller.getFinalX(), scroller.getFinalY()};
	}

	@Override
	public View findSnapView(RecyclerView.LayoutManager layoutManager) {
		return findSnapView(layoutManager, getVerticalHelper(layoutManager));
	}

	@Override
	public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
		int itemCount = layoutManager.getItemCount();
		if (itemCount == 0) {
			return RecyclerView.NO_POSITION;
		}

		int distanceToStart;
		View closestBefore = null;
		int distanceClosestBefore = Integer.MIN_VALUE;

		View closestAfter = null;
		int distanceClosestAfter = Integer.MAX_VALUE;

		// Find the first view before the start, and first view after the start
		int childCount = layoutManager.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = layoutManager.getChildAt(i);
			if (child == null) {
				continue;
			}

			distanceToStart = getDistanceToStart(child, getVerticalHelper(layoutManager));

			// A distance of 0 or less means the child starts at or above the start edge; this
			// keeps the nearest such child. A child exactly at the edge also counts as
			// closestAfter below.
			if (distanceToStart <= 0 && distanceToStart > distanceClosestBefore) {
				distanceClosestBefore = distanceToStart;
				closestBefore = child;
			}
			if (distanceToStart >= 0 && distanceToStart < distanceClosestAfter) {
				distanceClosestAfter = distanceToStart;
				closestAfter = child;
			}
		}

		// A positive velocityY moves toward later content, so the first child at or below the edge
		// is chosen.
		boolean forwardDirection = isNotFirstPos(velocityY);
		if (forwardDirection && closestAfter != null) {
			return layoutManager.getPosition(closestAfter);
		}

		if (!forwardDirection && closestBefore != null) {
			return layoutManager.getPosition(closestBefore);
		}

		// If no child lies on the needed side, step one position from the child on the other side.
		// Example: forward with a normal layout, closestBefore at position 4, gives direction 1
		// and target 5.
		View visibleView = forwardDirection ? closestBefore : closestAfter;
		if (visibleView == null) {
			return RecyclerView.NO_POSITION;
		}

		int position = layoutManager.getPosition(visibleView);
		int direction = isReverseLayout(layoutManager) == forwardDirection ? -1 : 1;

		int target = position + direction;

		// A step past either end gives no target, so no fling snap takes place.
		if (target < 0 || target >= itemCount) {
			return RecyclerView.NO_POSITION;
		}

		return target;
	}

	/**
	 * Returns the child whose start is nearest the padded start edge by absolute distance. The
	 * last adapter item is returned at once when its decorated end meets helper.getEnd(), so a
	 * list scrolled to the bottom is not pulled back up.
	 */
	private View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
		int childCount = layoutManager.getChildCount();
		if (childCount == 0) {
			return null;
		}

		View closestView = null;
		int distanceToStart;

		int startMostDistance = Integer.MAX_VALUE;

		for (int i = 0; i < childCount; i++) {
			final View child = layoutManager.getChildAt(i);

			boolean isLastItem = layoutManager.getPosition(child) == layoutManager.getItemCount() - 1;
			if (isLastItem && helper.getDecoratedEnd(child) == helper.getEnd()) {
				return child;
			}

			distanceToStart = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
			if (distanceToStart < startMostDistance) {
				startMostDistance = distanceToStart;
				closestView = child;
			}
		}
		return closestView;
	}

	private int getDistanceToStart(View targetView, OrientationHelper helper) {
		return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
	}

	private int getFlingDistance() {
		// The height times the position multiplier; see the position field.
		return recyclerView.getHeight() * position;
	}

	@Override
	public LinearSmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
		// With no scroll vector, no smooth scroller is built, so SnapHelper does not snap the
		// fling.
		if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
			return null;
		}

		return new CustomLinearSmoothScroller(this.recyclerView.getContext());
	}

	private boolean isNotFirstPos(int velocityY) {
		return velocityY > 0;
	}

	/**
	 * Treated as reversed when the scroll vector toward the last item has a negative component,
	 * that is, the end lies toward the start.
	 */
	private boolean isReverseLayout(RecyclerView.LayoutManager layoutManager) {
		final int itemCount = layoutManager.getItemCount();
		if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
			PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager).computeScrollVectorForPosition(itemCount - 1);
			if (vectorForEnd != null) {
				return vectorForEnd.x < 0 || vectorForEnd.y < 0;
			}
		}
		return false;
	}

	class CustomLinearSmoothScroller extends LinearSmoothScroller {
		CustomLinearSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
			// Milliseconds per pixel. Example: at 480 dpi this is about 0.21 ms, so 1000 px would
			// take about 208 ms before the cap.
			return 100f / displayMetrics.densityDpi;
		}

		@Override
		public int calculateTimeForScrolling(int dx) {
			// Caps every scroll at 100 ms, so long snaps are no slower than short ones.
			return Math.min(100, super.calculateTimeForScrolling(dx));
		}

		@Override
		public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
			// Reuses the outer snap distance so the animation ends with the target on the start
			// edge. The time comes from calculateTimeForScrolling, so the cap above also bounds
			// it.
			int[] snapDistances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);

			int dx = snapDistances[0];
			int dy = snapDistances[1];

			int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
			// A zero time means the target is already aligned, so no action is issued.
			if (time > 0) {
				action.update(dx, dy, time, mDecelerateInterpolator);
			}
		}
	}
}
