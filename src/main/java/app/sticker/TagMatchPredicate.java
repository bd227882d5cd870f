package app.sticker;

import com.xiaopo.flying.sticker.StickerView;

import java.util.Objects;
import java.util.function.Predicate;

public final class TagMatchPredicate implements Predicate {
    public final int typeId;

    public TagMatchPredicate(int typeId) {
        this.typeId = typeId;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        Sticker sticker = (Sticker) obj;
        int ignored = StickerView.F;
        return Objects.equals(sticker.tag, StickerTypes.typeName(this.typeId));
    }
}
