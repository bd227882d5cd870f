/*
 * Supplies color-picking UI for one TagCustomizeFragment, chosen by type. Type 0 builds a
 * ColorAdapter, and every other type asks the fragment to show a ColorPickerDialog and returns
 * Unit. Both paths wire their callbacks back to the same fragment.
 */
package app.ui2;

import app.adapter.ClickHandler2;
import app.adapter.ColorAdapter;
import app.dialogs.ColorPickerDialog;
import app.keyboard.FragmentExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProviderSupplier implements Function0<Object> {
    public final int type;
    public final TagCustomizeFragment owner;

    public ProviderSupplier(TagCustomizeFragment tagCustomizeFragment, int type) {
        this.type = type;
        this.owner = tagCustomizeFragment;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        TagCustomizeFragment tagCustomizeFragment = this.owner;
        switch (type) {
            case 0:
                // The adapter's zero-argument callback is a type-1 ProviderSupplier for the same
                // fragment, so invoking it later opens the picker. Its other callback is a
                // FragmentCallback with code 2.
                return new ColorAdapter((Function0) new ProviderSupplier(tagCustomizeFragment, 1), new FragmentCallback(tagCustomizeFragment, 2));
            // A color chosen in the dialog is delivered to a ClickHandler2 with code 4 bound to
            // this fragment.
            default:
                // Any non-zero type shows the dialog and returns Unit.
                FragmentExtKt.showDialogSafely(tagCustomizeFragment, ColorPickerDialog.Factory.newInstance((Function1) new ClickHandler2(tagCustomizeFragment, 4)));
                return Unit.INSTANCE;
        }
    }
}
