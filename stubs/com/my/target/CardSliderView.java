// Stand-in for a myTarget SDK internal (a card slider placed in the media view).
package com.my.target;

import android.view.View;

import java.util.List;

public interface CardSliderView extends PromoCardSlider {
    View getView();

    void setupCards(List cards);

    void setVisibility(int visibility);
}
