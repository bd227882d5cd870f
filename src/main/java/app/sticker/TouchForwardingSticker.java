/*
 * Drawable sticker tagged with the name of its numeric type, which passes each touch down, move
 * and up on to touchListener when one is set and drops it otherwise.
 */
package app.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * {@link DrawableSticker} that forwards touch events to an optional {@link StickerTouchListener}.
 */
public final class TouchForwardingSticker extends DrawableSticker implements StickerTouchListener {
    /**
     * Public and assignable at any time; null means touches are ignored.
     */
    public StickerTouchListener touchListener;
    public final float padding = 30.0f;
    public float originX;
    public float originY;
    public final int type;

    @Override
    public final void onTouchDown(StickerView stickerView, MotionEvent event) {
        // Reading the field once makes the null check and the call use the same reference.
        StickerTouchListener exampleTouchListener = this.touchListener;
        if (exampleTouchListener != null) {
            exampleTouchListener.onTouchDown(stickerView, event);
        }
    }

    @Override
    public final void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        StickerTouchListener exampleTouchListener = this.touchListener;
        if (exampleTouchListener != null) {
            exampleTouchListener.onTouchUp(stickerView, motionEvent);
        }
    }

    @Override
    public final void onTouchMove(StickerView stickerView, MotionEvent event) {
        StickerTouchListener exampleTouchListener = this.touchListener;
        if (exampleTouchListener != null) {
            exampleTouchListener.onTouchMove(stickerView, event);
        }
    }

    /**
     * The tag is the type's name, so the type-tag predicate for that type finds this sticker.
     */
    public TouchForwardingSticker(Drawable drawable, int type) {
        // typeName throws NullPointerException for types outside 1 to 10, so such a type fails
        // construction.
        super(drawable, StickerTypes.typeName(type));
        this.type = type;
    }
}
