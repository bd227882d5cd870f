/*
 * Sticker that draws text over a background drawable, whose intrinsic size gives the sticker's
 * width, height and default text area. resizeText fits the text into textBounds by shrinking the
 * paint size and, if it still overflows, cutting it with an ellipsis, then builds the centered
 * layout that draw paints. The layout is unset until resizeText runs, so it must run before the
 * first draw.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

/**
 * @see DrawableSticker
 * @see Sticker
 */
public final class TextSticker extends Sticker {
    public float minTextSize;
    @Nullable
    public Drawable drawable;
    @NonNull
    public StaticLayout layout;
    @NonNull
    public final Context context;

    @NonNull
    public final TextPaint textPaint;
    @NonNull
    public final Rect drawableBounds;
    /**
     * Starting size for every resizeText call; resizeText never changes it, so each call restarts
     * here rather than from the last fitted size.
     */
    public float textSize;
    @NonNull
    public final Rect textBounds;

    @Nullable
    public String text;
    public final float lineSpacing = 1.0f;

    @NonNull
    public final Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        float offsetX;
        int offsetY;
        Drawable drawable;
        Matrix matrix = this.matrix;
        canvas.save();
        canvas.concat(matrix);
        if (this.drawable != null) {
            drawable = this.drawable;
            drawable.setBounds(this.drawableBounds);
            drawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        // When the text area spans the drawable's full width, the text starts at x 0 and centers
        // on half the drawable's height; otherwise it starts at textBounds.left and centers on the
        // middle of textBounds.
        if (this.textBounds.width() == this.drawable.getIntrinsicWidth()) {
            offsetX = 0.0f;
            offsetY = this.drawable.getIntrinsicHeight() / 2;
        } else {
            Rect rect = this.textBounds;
            offsetX = rect.left;
            offsetY = (rect.height() / 2) + this.textBounds.top;
        }
        // Subtracting half the layout height centers the text block on the chosen y, e.g. center
        // 100 and layout height 40 put its top at 80.
        canvas.translate(offsetX, offsetY - (this.layout.getHeight() / 2));
        this.layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    @NonNull
    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final float toScaledSize(float f) {
        // Converts sp to pixels with the display's scaledDensity, e.g. 32 at a scaledDensity of
        // 1.5 gives 48.
        return this.context.getResources().getDisplayMetrics().scaledDensity * f;
    }

    /**
     * Shrinks the text size until the text fits the text bounds, ellipsizing it
     * when even the minimum size is too large, and rebuilds the layout.
     */
    @NonNull
    public final void resizeText() {
        Rect rect = this.textBounds;
        int height = rect.height();
        int width = rect.width();
        TextPaint textPaint = this.textPaint;
        textPaint.setTextSize(this.textSize);

        float size = this.textSize;

        StaticLayout staticLayout = new StaticLayout(this.text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacing, 0.0f, true);

        // Each pass lowers the size by 2 but never below minTextSize, e.g. 32, 30, … 8, 6 with a
        // minimum of 6, and stops once the layout fits or the minimum is reached.
        while (staticLayout.getHeight() > height) {
            if (size > this.minTextSize) {
                size = Math.max(size - 2.0f, this.minTextSize);
                textPaint.setTextSize(size);
                staticLayout = new StaticLayout(
                        this.text,
                        textPaint,
                        width,
                        Layout.Alignment.ALIGN_NORMAL,
                        this.lineSpacing,
                        0.0f,
                        true);
            } else {
                break;
            }
        }
        // Text is cut only when even the minimum size overflows; the measuring layout is built
        // without extra font padding.
        if (size == this.minTextSize && staticLayout.getHeight() > height) {
            TextPaint textPaint2 = new TextPaint(textPaint);
            textPaint2.setTextSize(size);
            StaticLayout staticLayout2 = new StaticLayout(
                    this.text,
                    textPaint2,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    this.lineSpacing,
                    0.0f,
                    false);
            if (staticLayout2.getLineCount() > 0) {
                // The line holding the bottom edge is the first that doesn't fully fit, so the one
                // above is the last kept; a result below 0 means the first line already reaches
                // the bottom and the text stays uncut.
                int lineForVertical =
                        staticLayout2.getLineForVertical(height) - 1;
                if (lineForVertical >= 0) {
                    int lineStart = staticLayout2.getLineStart(lineForVertical);
                    int lineEnd = staticLayout2.getLineEnd(lineForVertical);
                    float lineWidth = staticLayout2.getLineWidth(lineForVertical);
                    float measureText = textPaint2.measureText("…");
                    int end = lineEnd;
                    float currentWidth = lineWidth;
                    // Each pass measures the line from its start to end and then steps end back
                    // one character, stopping once that width plus the ellipsis fits the text
                    // width.
                    while (width < currentWidth + measureText) {
                        currentWidth = textPaint2.measureText(this.text.subSequence(lineStart, end).toString());
                        end--;
                    }
                    String str = this.text;
                    // The shortened text replaces the field, so later calls start from it.
                    this.text = str.subSequence(0, end) + "…";
                }
            }
        }
        textPaint.setTextSize(size);
        this.layout = new StaticLayout(
                this.text,
                textPaint,
                this.textBounds.width(),
                this.alignment,
                this.lineSpacing,
                0.0f,
                true);
    }

    public TextSticker(@NonNull Context context, @Nullable Drawable drawable) {
        this.context = context;
        this.drawable = drawable;
        if (drawable == null) {
            // With no drawable given, a bundled drawable resource is loaded, and its size sets
            // both bounds below.
            this.drawable = ContextCompat.getDrawable(context, 2131231923);
        }
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.drawableBounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        this.textBounds = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
        // Minimum 6 sp and starting 32 sp in pixels, e.g. 12 and 64 at a scaledDensity of 2.
        this.minTextSize = toScaledSize(6.0f);
        this.textSize = toScaledSize(32.0f);
        this.textPaint.setTextSize(this.textSize);
    }
}
