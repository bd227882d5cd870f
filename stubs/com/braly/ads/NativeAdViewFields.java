// Stand-in for the Braly NativeAdView's asset fields (icon i, headline c, body d, subhead h, media k, call to action j, rating g).
package com.braly.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

public class NativeAdViewFields extends FrameLayout {
    public ImageView i;
    public TextView c, d, h, j;
    public ViewGroup k;
    public RatingBar g;

    public NativeAdViewFields(Context context, AttributeSet attrs) { super(context, attrs); }
}
