/*
 * Static helpers for views: converting dp to px, reading the screen size, and measuring views and
 * placing them by their measured size (centred, at a corner, or in a row). It also styles buttons
 * with a pressed-state background, tags views through their content description, and reads the
 * stored client id.
 */
package ads;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public final class UiUtils {
    /** Screen density. */
    public static final class BannerActionListener {
        /**
         * Read once when the class loads, from the system resources rather than from any Context.
         */
        public static final float scale = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp, Context context) {
        // Uses the density of the given context. Example: 16 dp at density 2.75 is 44 px after
        // rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Point getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The size is in pixels and comes from the context's current display metrics.
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** The ad client id kept in the SDK's preferences, or null when none was given. */
    public static String getClientId(Context context) {
        return context.getSharedPreferences("mytarget_prefs", Context.MODE_PRIVATE).getString("client_id", null);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    /** Measures view (when present) with both sizes in the given MeasureSpec mode. */
    public static void measure(android.view.View view, int width, int height, int mode) {
        if (view != null) {
            // One mode applies to both sizes; with MeasureSpec.EXACTLY, for example, the view
            // measures to exactly width by height.
            view.measure(android.view.View.MeasureSpec.makeMeasureSpec(width, mode), android.view.View.MeasureSpec.makeMeasureSpec(height, mode));
        }
    }

    /** Places view (when present) at its measured size, centred in the given bounds. */
    public static void layout(android.view.View view, int left, int top, int right, int bottom) {
        if (view != null) {
            // Example: bounds 0 to 100 and a measured width of 40 give a left edge of 30. A view
            // wider than its bounds gets a negative offset and overflows equally on both sides.
            int childLeft = left + (right - left - view.getMeasuredWidth()) / 2;
            int childTop = top + (bottom - top - view.getMeasuredHeight()) / 2;
            view.layout(childLeft, childTop, childLeft + view.getMeasuredWidth(), childTop + view.getMeasuredHeight());
        }
    }

    public static void layoutTopLeft(android.view.View view, int top, int left) {
        // This helper and the three corner helpers below have no null check and read the measured
        // size, so the view must be non-null and measured first.
        view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
    }

    public static void layoutTopRight(android.view.View view, int top, int right) {
        view.layout(right - view.getMeasuredWidth(), top, right, top + view.getMeasuredHeight());
    }

    public static void layoutBottomLeft(android.view.View view, int bottom, int left) {
        view.layout(left, bottom - view.getMeasuredHeight(), left + view.getMeasuredWidth(), bottom);
    }

    public static void layoutBottomRight(android.view.View view, int bottom, int right) {
        view.layout(right - view.getMeasuredWidth(), bottom - view.getMeasuredHeight(), right, bottom);
    }

    /** Places views left to right from left, bottom-aligned on a row of the given height below top, gap apart. */
    public static void layoutInRow(int top, int left, int height, int gap, android.view.View... views) {
        for (android.view.View view : views) {
            // Example: with top 10, height 50, gap 8 and views 30 and 20 wide starting at left 0,
            // the first view spans 0 to 30 and the second 38 to 58, and both have their bottom at
            // 60.
            layoutBottomLeft(view, top + height, left);
            left += view.getMeasuredWidth() + gap;
        }
    }

    /** Gives the view a background of the normal colour, and of the pressed colour while pressed. */
    public static void styleButton(android.view.View view, int normalColor, int pressedColor) {
        android.graphics.drawable.StateListDrawable states = new android.graphics.drawable.StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the pressed entry must come
        // before the empty set, which matches every state.
        states.addState(new int[]{android.R.attr.state_pressed}, new android.graphics.drawable.ColorDrawable(pressedColor));
        states.addState(new int[0], new android.graphics.drawable.ColorDrawable(normalColor));
        view.setBackground(states);
    }

    /** Tags the view for lookups (the SDK marks its own views by name). */
    public static void setViewTag(android.view.View view, String tag) {
        // The tag is stored as the content description, so accessibility services read it as well.
        view.setContentDescription(tag);
    }
}
