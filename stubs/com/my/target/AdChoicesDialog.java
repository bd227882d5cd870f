// Stand-in for a myTarget SDK internal (the dialog holding the AdChoices menu).
package com.my.target;

import android.app.Dialog;
import android.content.Context;

public class AdChoicesDialog extends Dialog {
    public AdChoicesDialog(AdChoicesMenuView menuView, Context context) {
        super(context);
        setContentView(menuView);
    }
}
