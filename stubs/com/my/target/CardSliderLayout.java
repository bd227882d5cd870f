// Stand-in for a myTarget SDK internal (card slider layout): shows its first card.
package com.my.target;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardSliderLayout extends FrameLayout implements CardSliderView {
    public final ArrayList cards = new ArrayList();
    public AdViewController.ViewControllerListener listener;

    public CardSliderLayout(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setupCards(List cards) {
        this.cards.clear();
        this.cards.addAll(cards);
    }

    @Override
    public void setPromoCardSliderListener(AdViewController.ViewControllerListener listener) {
        this.listener = listener;
    }

    @Override
    public void restoreState(Parcelable state) {
    }

    @Override
    public Parcelable getState() {
        return null;
    }

    @Override
    public void dispose() {
        cards.clear();
    }

    @Override
    public int[] getVisibleCardNumbers() {
        return cards.isEmpty() ? new int[0] : new int[]{0};
    }
}
