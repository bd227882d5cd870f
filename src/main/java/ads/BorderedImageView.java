/*
 * Shows a bitmap at a size fixed by setBitmap, with padding on every side, and tints it while
 * pressed. setBitmap sets the measured size directly and onMeasure only keeps it, so the size
 * changes only through setBitmap. onDraw stretches the whole bitmap into the padded rectangle.
 * onTouchEvent swaps the paint's color filter and fires a click when the finger lifts inside the
 * view.
 */
package ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * A view that draws a bitmap inside a padding and darkens it while pressed
 */
public final class BorderedImageView extends View {

    public final Paint paint;
    /**
     * This is the drawn size, not the bitmap's pixel size; it is 0 when there is no bitmap.
     */
    public int bitmapWidth;
    public int bitmapHeight;

    // border padding
    public final int padding;
    public Bitmap bitmap;
    public final float scale;
    public final Rect bounds;
    public final LightingColorFilter pressedFilter;

    {
        paint = new Paint();
        paint.setFilterBitmap(true);
    }

    public BorderedImageView(Context context) {
        super(context);
        scale = UiUtils.BannerActionListener.scale;
        // 10 dp converted to pixels and added on each side, so it counts twice in each measured
        // dimension.
        padding = UiUtils.dpToPx(10, context);
        bounds = new Rect();
        pressedFilter = new LightingColorFilter(Color.LTGRAY, 1);
    }

    public final void setBitmap(final Bitmap bitmap, final boolean scaleImage) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            if (scaleImage) {
                // Example with scaleImage: scale 3 gives factor 2, so a 200-pixel-wide bitmap
                // draws 300 wide; scale 1 gives factor 1, so it stays 200.
                final float scaleFactor = scale > 1 ? 2f : 1f;
                bitmapHeight = (int) ((bitmap.getHeight() / scaleFactor) * scale);
                bitmapWidth = (int) ((bitmap.getWidth() / scaleFactor) * scale);
            } else {
                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();
            }
        } else {
            bitmapHeight = 0;
            bitmapWidth = 0;
        }
        // A null bitmap leaves only the padding, 2 × padding in each direction.
        setMeasuredDimension(bitmapWidth + padding * 2, bitmapHeight + padding * 2);
        requestLayout();
    }

    public int getPadding() {
        return padding;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            bounds.left = padding;
            bounds.top = padding;
            bounds.right = padding + bitmapWidth;
            bounds.bottom = padding + bitmapHeight;
            canvas.drawBitmap(bitmap, null, bounds, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Multiplies the drawn colors by light gray while the finger is down, and
                // invalidate redraws with the filter.
                paint.setColorFilter(pressedFilter);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                paint.setColorFilter(null);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A release counts as a click only inside the measured area, edges included; the
                // filter is cleared either way.
                boolean contains = event.getX() >= 0 && event.getX() <= getMeasuredWidth()
                        && event.getY() >= 0 && event.getY() <= getMeasuredHeight();
                if (contains) {
                    performClick();
                }
                paint.setColorFilter(null);
                invalidate();
                break;
            default:
                return super.onTouchEvent(event);
        }

        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this view.
        return true;
    }
}
