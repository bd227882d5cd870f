/*
 * Lazily supplies UI pieces for one FlowerTagCustomizeFragment, chosen by type. The fragment is
 * held here and bound into each handler built, so callbacks act on that same fragment.
 */
package app.ui2;

import app.adapter.ClickHandler2;
import app.adapter.FontTextAdapter;
import app.dialogs.ColorPickerDialog;
import app.keyboard.FragmentExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Type 0 builds the font adapter for the owner. Any other type opens the color picker dialog and
 * returns Unit.
 */
public final class LazyCacheSupplier implements Function0<Object> {
    public final int type;
    public final FlowerTagCustomizeFragment owner;

    public LazyCacheSupplier(FlowerTagCustomizeFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        FlowerTagCustomizeFragment tagFragment = this.owner;
        switch (type) {
            case 0:
                // Each call builds a new adapter, and its item clicks go to a ClickHandler2 with
                // code 6 bound to the fragment.
                return new FontTextAdapter((Function1) new ClickHandler2(tagFragment, 6));
            default:
                // The picker's result goes to a CustomizeClickHandler with code 1 on the same
                // fragment. The dialog is requested during invoke, so each call requests it again.
                FragmentExtKt.showDialogSafely(tagFragment, ColorPickerDialog.Factory.newInstance(new CustomizeClickHandler(tagFragment, 1)));
                return Unit.INSTANCE;
        }
    }
}
