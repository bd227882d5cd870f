package app.ui2;

import app.dispatch.DispatchRunnable;
import app.keyboard.FragmentExtKt;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

/**
 * Runs an action on the owner fragment for the given item and returns N9.y_2.a.
 */
public final class CustomizeTaskSupplier implements ba.a_2 {
    public final int type;
    public final BaseCustomizeFragment owner;
    public final CustomizeItem item;

    public CustomizeTaskSupplier(BaseCustomizeFragment owner, CustomizeItem item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        CustomizeItem item = this.item;
        BaseCustomizeFragment owner = this.owner;
        switch (type) {
            case 0:
                // The owner must match the type: CustomizeItemFragment for 0 and
                // SpaceCustomizeFragmentV2 otherwise, or the cast throws ClassCastException.
                CustomizeItemFragment customizeItemFragment = (CustomizeItemFragment) owner;
                // Codes 24 and 25 select actions inside app.dispatch.DispatchRunnable, not the ads
                // DispatchRunnable.
                FragmentExtKt.performAction(customizeItemFragment, new DispatchRunnable(24, customizeItemFragment, item));
                return N9.y_2.a;
            default:
                SpaceCustomizeFragmentV2 spaceCustomizeFragmentV2 = (SpaceCustomizeFragmentV2) owner;
                FragmentExtKt.performAction(spaceCustomizeFragmentV2, new DispatchRunnable(25, spaceCustomizeFragmentV2, item));
                return N9.y_2.a;
        }
    }
}
