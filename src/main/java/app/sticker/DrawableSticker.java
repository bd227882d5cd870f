/*
 * Sticker drawn from a Drawable at its intrinsic size, with width and height read from the
 * drawable on each call.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * {@link Sticker} implementation that wraps a {@link Drawable}.
 * @see TextSticker
 */
public class DrawableSticker extends Sticker {
    @NonNull
    public final Drawable drawable;
    @NonNull
    public final Rect bounds2;

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public DrawableSticker(@NonNull Drawable drawable, @NonNull String str) {
        this.drawable = drawable;
        this.tag = str;
        // The bounds are fixed here, so a drawable whose intrinsic size changes later is still
        // drawn in the original rectangle.
        this.bounds2 = new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight());
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Saving before concatenating the sticker's matrix and restoring afterwards keeps that
        // transform from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.bounds2);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    @NonNull
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
