/*
 * Snaps RecyclerView items laid out by a LinearLayoutManager to the start, the end or the center,
 * chosen by the gravity field. findSnapView and setGravity both pick the child through
 * findSnapViewForGravity and findCenterView. calculateDistanceToFinalSnap turns that child into a
 * scroll offset. The smooth scroller from createScroller recomputes that same offset when its
 * target appears, so flings and gravity changes follow one offset rule. The stored recyclerView
 * and the cached orientation helpers are shared by these methods, so createScroller returns a
 * scroller and setGravity scrolls only after attachToRecyclerView.
 */
package ads;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snap helper that snaps the item to one of the edges of the RecyclerView, or to its center,
 * based on the provided gravity
 */
public final class GravitySnapHelper extends androidx.recyclerview.widget.LinearSnapHelper {

    /**
     * Gravity setting
     * Possible values:
     * {@link Gravity#START}
     * {@link Gravity#END}
     * {@link Gravity#TOP}
     * {@link Gravity#BOTTOM}
     * {@link Gravity#CENTER}
     */
    public int gravity = Gravity.CENTER;

    /**
     * Cached horizontal helper, rebuilt by getOrientationHelper whenever a different layout
     * manager is passed.
     */
    @Nullable
    public androidx.recyclerview.widget.OrientationHelper horizontalHelper;
    /**
     * Cached vertical helper, used only for TOP and BOTTOM and rebuilt when the layout manager
     * changes.
     */
    @Nullable
    public androidx.recyclerview.widget.OrientationHelper verticalHelper;

    /**
     * Null until attachToRecyclerView; while it is null, createScroller returns null and
     * setGravity only stores the new gravity.
     */
    public RecyclerView recyclerView;

    /**
     * Eases out the snap scroll passed to action.update in onTargetFound.
     */
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator(1.7f);

    /**
     * Clears any existing fling listener before attaching; failures while attaching are ignored
     */
    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        // The library's attach throws IllegalStateException when a fling listener is already set,
        // so any existing one is cleared first.
        recyclerView.setOnFlingListener(null);
        // The view is stored before the parent call, so createScroller() and setGravity() can use it even when
        // attaching throws.
        this.recyclerView = recyclerView;
        try {
            super.attachToRecyclerView(recyclerView);
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Returns {x, y} pixels to scroll so targetView lands on the gravity edge. CENTER is left to
     * LinearSnapHelper. For other gravities only x is filled and y stays 0, and a layout manager
     * that is not linear gets {0, 0}.
     */
    @NonNull
    @Override
    public final int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (gravity == Gravity.CENTER) {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }

        final int[] out = new int[2];

        if (!(layoutManager instanceof LinearLayoutManager)) {
            return out;
        }

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        if (gravity == Gravity.START) {
            out[0] = getOrientationHelper(linearLayoutManager).getDecoratedStart(targetView);
            // Example: with a width of 1000 and a start offset of 600, 600 >= 500, so out[0] becomes
            // -400.
            if (out[0] >= getOrientationHelper(linearLayoutManager).getLayoutManager().getWidth() / 2) {
                out[0] -= getOrientationHelper(linearLayoutManager).getLayoutManager().getWidth();
            }
        } else {
            // Every gravity other than START and CENTER, TOP and BOTTOM included, takes this END
            // branch.
            out[0] = getOrientationHelper(linearLayoutManager).getDecoratedEnd(targetView);
            // Example: with a width of 1000 and an end after padding of 900, the threshold is 950. An offset of 960 gives
            // -40, and an offset of 920 gives 20.
            if (out[0] >= getOrientationHelper(linearLayoutManager).getLayoutManager().getWidth() - (getOrientationHelper(linearLayoutManager).getLayoutManager().getWidth() - getOrientationHelper(linearLayoutManager).getEndAfterPadding()) / 2) {
                out[0] = getOrientationHelper(linearLayoutManager).getDecoratedEnd(targetView) - getOrientationHelper(linearLayoutManager).getLayoutManager().getWidth();
            } else {
                out[0] -= getOrientationHelper(linearLayoutManager).getEndAfterPadding();
            }
        }
        return out;
    }

    /**
     * Adds nothing; the fling distance comes straight from LinearSnapHelper.
     */
    @NonNull
    @Override
    public final int[] calculateScrollDistance(int velocityX, int velocityY) {
        return super.calculateScrollDistance(velocityX, velocityY);
    }

    @Override
    public final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Without a stored RecyclerView there is no context to build the scroller, so none is
        // created.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) || recyclerView == null) {
            return null;
        }
        return new androidx.recyclerview.widget.LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 60 ms per inch
                return 60f / displayMetrics.densityDpi;
            }

            // A scrolling time of 30 becomes 100.
            @Override
            public final int calculateTimeForDeceleration(int dt) {
                // scrolling time stretched by a factor of 1 / 0.3
                return (int) Math.ceil(calculateTimeForScrolling(dt) / 0.3d);
            }

            // Recomputes the offset against the view's current layout manager, not the one passed
            // to createScroller. It stops if the view or its layout manager is gone.
            @Override
            public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                if (recyclerView == null) {
                    return;
                }
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                final int[] snapDistances = GravitySnapHelper.this.calculateDistanceToFinalSnap(layoutManager, targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // The duration comes from the larger axis distance. A zero distance gives a time
                // of 0, so action is left unchanged and no extra scroll is added.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, interpolator);
                }

            }
        };
    }

    /**
     * Passing stopATEdge true makes a fling at the list's edge return null, so no snap happens
     * there.
     */
    @Nullable
    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return findSnapViewForGravity(layoutManager, true);
    }

    /**
     * Returns the child nearest the snap point. It returns null when there are no children, when
     * the layout manager is not linear, or, with stopATEdge, when the list is already at the
     * relevant edge. The edge test reads the gravity field, while the distance rule uses the
     * gravity parameter.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, @NonNull androidx.recyclerview.widget.OrientationHelper helper, int gravity, boolean stopATEdge) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0 || !(layoutManager instanceof LinearLayoutManager)) {
            return null;
        }
        final LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        if (stopATEdge) {
            boolean isReverse = lm.getReverseLayout();
            // True when the snap edge is the leading one: START or TOP in normal order, or END or
            // BOTTOM in reverse. The list then counts as at the end once its last item is fully
            // visible.
            boolean shouldSnapAtEnd = (!isReverse && this.gravity == Gravity.START) || (isReverse && this.gravity == Gravity.END) || (!isReverse && this.gravity == Gravity.TOP) || (isReverse && this.gravity == Gravity.BOTTOM);

            boolean atEnd;
            if (shouldSnapAtEnd) {
                atEnd = lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1;
            } else if (this.gravity == Gravity.CENTER) {
                // CENTER stops at either end, when either the first or the last item is fully
                // visible.
                atEnd = lm.findFirstCompletelyVisibleItemPosition() == 0 || lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1;
            } else {
                // The remaining cases, END or BOTTOM in normal order and START or TOP in reverse,
                // stop once the first item is fully visible.
                atEnd = lm.findFirstCompletelyVisibleItemPosition() == 0;
            }

            if (atEnd) {
                return null;
            }
        }
        View closestChild = null;
        int center;
        if (layoutManager.getClipToPadding()) {
            // Example: a start after padding of 16 and a total space of 1000 put center at 516.
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            // Without padding clipping, the midpoint is taken over the full length, as half of
            // getEnd().
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;
        // START compares child start edges with 0. END and CENTER both compare child centers with
        // center, so END picks the same child as CENTER here.
        final boolean isStartGravity = gravity == Gravity.START;
        for (int i = 0; i < lm.getChildCount(); i++) {
            final View child = lm.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            int absDistance;
            if (isStartGravity) {
                absDistance = Math.abs(childStart);
            } else {
                // Example: childStart 100 and a measurement of 200 give a child center of 200.
                int childCenter = childStart + helper.getDecoratedMeasurement(child) / 2;
                absDistance = Math.abs(childCenter - center);
            }
            // Strict less-than keeps the first of equally near children in child order.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * Maps gravity to an orientation helper and a start, center or end rule; an unrecognised
     * gravity gives null.
     */
    public final View findSnapViewForGravity(RecyclerView.LayoutManager layoutManager, boolean stopATEdge) {
        View targetView;
        switch (gravity) {
            case Gravity.START:
                targetView = findCenterView(layoutManager, getOrientationHelper(layoutManager), Gravity.START, stopATEdge);
                break;
            case Gravity.END:
                targetView = findCenterView(layoutManager, getOrientationHelper(layoutManager), Gravity.END, stopATEdge);
                break;
            case Gravity.TOP:
                // TOP and BOTTOM use the vertical helper and map to START and END; the others use
                // the horizontal helper from getOrientationHelper.
                if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
                    verticalHelper = androidx.recyclerview.widget.OrientationHelper.createVerticalHelper(layoutManager);
                }
                targetView = findCenterView(layoutManager, verticalHelper, Gravity.START, stopATEdge);
                break;
            case Gravity.BOTTOM:
                if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
                    verticalHelper = androidx.recyclerview.widget.OrientationHelper.createVerticalHelper(layoutManager);
                }
                targetView = findCenterView(layoutManager, verticalHelper, Gravity.END, stopATEdge);
                break;
            case Gravity.CENTER:
                targetView = findCenterView(layoutManager, getOrientationHelper(layoutManager), Gravity.CENTER, stopATEdge);
                break;
            default:
                targetView = null;
        }
        return targetView;
    }

    /**
     * A new gravity snaps at once; setting the same value does nothing.
     */
    public final void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;

            if (this.recyclerView == null || this.recyclerView.getLayoutManager() == null) {
                return;
            }

            // scroll right away to the view matching the new gravity
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
            // stopATEdge is false, so a view is found even when the list sits at an edge.
            final View snapView = findSnapViewForGravity(layoutManager, false);
            if (snapView != null) {
                final int[] out = calculateDistanceToFinalSnap(layoutManager, snapView);
                // smoothScrollBy takes this offset directly, without the timing of the scroller
                // built by createScroller.
                this.recyclerView.smoothScrollBy(out[0], out[1]);
            }
        }
    }

    /**
     * Always builds a horizontal helper, whatever the layout manager's orientation, and reuses it
     * while the same layout manager is passed.
     */
    @NonNull
    public final androidx.recyclerview.widget.OrientationHelper getOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = androidx.recyclerview.widget.OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
