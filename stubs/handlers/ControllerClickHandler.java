// Stand-in for a myTarget SDK internal (click on a native ad's media view): forwards it as an ad click.
package handlers;

import android.view.View;

import com.my.target.AdViewController;

public class ControllerClickHandler implements View.OnClickListener {
    public final AdViewController controller;
    public final int kind;

    public ControllerClickHandler(AdViewController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        controller.listener.onAdClick(1, view);
    }
}
