/*
 * Base for stickers drawn on a canvas: subclasses supply drawing, size and drawable, while the
 * base holds a tag, a flip flag, a transform matrix and preallocated arrays and a rect.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base sticker class.
 * @see TextSticker
 * @see DrawableSticker
 */
public abstract class Sticker {
    @Nullable
    public String tag;
    public boolean flipped = false;
    @NonNull
    public final float[] cornerPoints = new float[8];

    @NonNull
    public final float[] point = new float[2];

    @NonNull
    public final float[] boundPoints = new float[8];

    @NonNull
    public final float[] mappedPoints = new float[8];

    @NonNull
    public final float[] matrixValues = new float[9];
    @NonNull
    public final RectF bounds = new RectF();
    /**
     * Subclasses concatenate this matrix onto the canvas in draw, so it places the sticker.
     */
    @NonNull
    public final Matrix matrix = new Matrix();

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getHeight();

    public abstract int getWidth();

    @NonNull
    public abstract Drawable getDrawable();

    /**
     * Writes the four local corners as x,y pairs (top-left, top-right, bottom-left, bottom-right)
     * into at least 8 slots; flipping swaps left and right x, e.g. width 100, height 50 gives
     * 0,0,100,0,0,50,100,50 unflipped and 100,0,0,0,100,50,0,50 flipped.
     */
    public final void fillCornerPoints(@NonNull float[] fArr) {
        if (!this.flipped) {
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            fArr[2] = getWidth();
            fArr[3] = 0.0f;
            fArr[4] = 0.0f;
            fArr[5] = getHeight();
            fArr[6] = getWidth();
            fArr[7] = getHeight();
            return;
        }
        fArr[0] = getWidth();
        fArr[1] = 0.0f;
        fArr[2] = 0.0f;
        fArr[3] = 0.0f;
        fArr[4] = getWidth();
        fArr[5] = getHeight();
        fArr[6] = 0.0f;
        fArr[7] = getHeight();
    }

    public final void setMatrix(@Nullable Matrix matrix) {
        // Copies the argument's values into the owned matrix rather than keeping the reference.
        this.matrix.set(matrix);
    }
}
