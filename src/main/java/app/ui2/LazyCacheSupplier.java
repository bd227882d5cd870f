package app.ui2;

import app.adapter.ClickHandler2;
import app.adapter.FontTextAdapter;
import app.dialogs.ColorPickerDialog;
import app.keyboard.FragmentExtKt;

/**
 * Type 0 builds the font adapter for the owner. Any other type opens the color picker dialog and
 * returns N9.y_2.a.
 */
public final class LazyCacheSupplier implements ba.a_2 {
    public final int type;
    public final CustomizeMainFragment owner;

    public LazyCacheSupplier(CustomizeMainFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        CustomizeMainFragment customizeMainFragment = this.owner;
        switch (type) {
            case 0:
                return new FontTextAdapter(new ClickHandler2(customizeMainFragment, 6));
            default:
                FragmentExtKt.showDialog(customizeMainFragment, ColorPickerDialog.Companion.newInstance(new CustomizeClickHandler(customizeMainFragment, 1)));
                return N9.y_2.a;
        }
    }
}
