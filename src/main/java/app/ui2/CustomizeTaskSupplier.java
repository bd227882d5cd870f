package app.ui2;

import app.dispatch.DispatchRunnable;
import app.keyboard.FragmentExtKt;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action on the owner fragment for the given item and returns Unit.
 */
public final class CustomizeTaskSupplier implements Function0<Unit> {
    public final int type;
    public final CustomizeBaseFragment owner;
    public final CustomizeItem item;

    public CustomizeTaskSupplier(CustomizeBaseFragment owner, CustomizeItem item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        int type = this.type;
        CustomizeItem item = this.item;
        CustomizeBaseFragment owner = this.owner;
        switch (type) {
            case 0:
                // The owner must match the type: RocketCustomizeFragment for 0 and
                // UfoCustomizeFragment otherwise, or the cast throws ClassCastException.
                RocketCustomizeFragment customizeItemFragment = (RocketCustomizeFragment) owner;
                // Codes 24 and 25 select actions inside app.dispatch.DispatchRunnable, not the ads
                // DispatchRunnable.
                FragmentExtKt.showRewardedAdThen(customizeItemFragment, new DispatchRunnable(24, customizeItemFragment, item));
                return Unit.INSTANCE;
            default:
                UfoCustomizeFragment ufoFragment = (UfoCustomizeFragment) owner;
                FragmentExtKt.showRewardedAdThen(ufoFragment, new DispatchRunnable(25, ufoFragment, item));
                return Unit.INSTANCE;
        }
    }
}
