// Stand-in for a myTarget SDK internal (places a native ad's AdChoices icon).
package com.my.target;

import android.view.View;

import ads.AdChoicesView;

public class AdChoicesController {
    public final AdChoices adChoices;
    public int placement;
    public AdChoicesMenu menu;
    public final View.OnLayoutChangeListener layoutListener = (v, l, t, r, b, ol, ot, or, ob) -> { };

    public AdChoicesController(AdChoices adChoices) {
        this.adChoices = adChoices;
    }

    public void bind(AdChoicesView view, AdViewController controller) {
        view.setImageBitmap(adChoices.a != null ? adChoices.a.getBitmap() : null);
        view.setVisibility(View.VISIBLE);
    }
}
