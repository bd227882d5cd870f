/*
 * Predicate accepting a sticker only when its runtime class is exactly TextSticker, compared by
 * class identity.
 */
package app.sticker;

import com.xiaopo.flying.sticker.StickerView;

import java.util.function.Predicate;

public final class TextStickerFilter implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Sticker sticker = (Sticker) obj;
        int ignored = StickerView.F;
        return sticker.getClass() == TextSticker.class;
    }
}
