// Stand-in for a myTarget SDK internal (a slider of promo cards).
package com.my.target;

import android.os.Parcelable;

public interface PromoCardSlider {
    void setPromoCardSliderListener(AdViewController.ViewControllerListener listener);

    void restoreState(Parcelable state);

    Parcelable getState();

    void dispose();

    int[] getVisibleCardNumbers();
}
