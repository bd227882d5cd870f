/*
 * Predicate accepting a sticker whose tag equals "Keyboard", the name StickerTypes.typeName gives
 * type 1; a null tag never matches.
 */
package app.sticker;

import com.xiaopo.flying.sticker.StickerView;

import java.util.Objects;
import java.util.function.Predicate;

public final class KeyboardTagPredicate implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Sticker sticker = (Sticker) obj;
        int ignored = StickerView.F;
        return Objects.equals(sticker.tag, "Keyboard");
    }
}
