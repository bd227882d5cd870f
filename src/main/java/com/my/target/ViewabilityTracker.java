/*
 * Measures what share of an ad view is on screen and reports it to stat trackers. start posts a
 * runnable on the main looper that runs checkVisibility and reposts itself every 200 ms while
 * started is true, and release stops it. create returns a tracker with an empty list and no view,
 * so setView and start must still follow before anything is reported.
 */
package com.my.target;

/** Viewability measurement of HTML banners. */
public final class ViewabilityTracker {
    /** No measurement script is bundled, so the markup goes out as it is. */
    public static String wrapMarkup(String markup) {
        return markup;
    }

    /** Share of the view's area (0..100) that must be on screen for it to count as visible. */
    public static final float VISIBLE_PERCENT = 50f;

    /**
     * Held by reference, not copied, so trackers the caller adds later are also told.
     */
    public final java.util.ArrayList<ads.StatTracker> trackers;
    public final java.util.ArrayList<CloseButtonHolder> friendlyViews = new java.util.ArrayList<>();
    /**
     * Weak, so the tracker does not keep the view alive; once it is collected, or before setView,
     * checks report nothing.
     */
    public java.lang.ref.WeakReference<android.view.View> viewRef;
    public boolean started;
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkVisibility();
            if (started) {
                handler.postDelayed(this, 200L);
            }
        }
    };

    public ViewabilityTracker(java.util.ArrayList<ads.StatTracker> trackers) {
        this.trackers = trackers;
    }

    public void setView(android.view.View view) {
        viewRef = new java.lang.ref.WeakReference<>(view);
    }

    /** A view over the ad (the close button) that does not count as hiding it. */
    public void addFriendlyView(CloseButtonHolder holder) {
        friendlyViews.add(holder);
    }

    /** Checks the view's visibility now and then every 200 ms until released. */
    public void start() {
        if (!started) {
            started = true;
            handler.post(check);
        }
    }

    public void release() {
        // Clearing the flag first also stops the repost when a tracker calls release during a
        // check, since run reads the flag afterwards.
        started = false;
        handler.removeCallbacks(check);
    }

    /** Tells each tracker whether the view is at least VISIBLE_PERCENT on screen, and how much. */
    public void checkVisibility() {
        android.view.View view = viewRef != null ? viewRef.get() : null;
        if (view == null) {
            return;
        }
        android.graphics.Rect rect = new android.graphics.Rect();
        float area = (float) view.getWidth() * view.getHeight();
        // Example: a 200 by 100 view has area 20000; a visible 200 by 60 rectangle gives 60, which
        // passes; hidden, empty or fully off-screen views give 0 without dividing.
        float percent = view.isShown() && area > 0 && view.getGlobalVisibleRect(rect) ? 100f * rect.width() * rect.height() / area : 0f;
        // Iterates a copy so a tracker can change the list during its callback without breaking
        // the loop.
        for (ads.StatTracker tracker : new java.util.ArrayList<>(trackers)) {
            tracker.onVisibilityChanged(percent >= VISIBLE_PERCENT, percent, view);
        }
    }

    public static final class CloseButtonHolder {
        public final android.view.View view;
        public final int purpose;

        public CloseButtonHolder(android.view.View view, int purpose) {
            this.view = view;
            this.purpose = purpose;
        }
    }

    /** The tracker of a native banner's view; its stat trackers are added by the renderers. */
    public static ViewabilityTracker create(ads.AdBanner banner, int kind, ads.BannerExtras extras, android.content.Context context) {
        return new ViewabilityTracker(new java.util.ArrayList<ads.StatTracker>());
    }
}
