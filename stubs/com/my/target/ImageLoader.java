// Stand-in for a myTarget SDK internal (image loader): fetches nothing.
package com.my.target;

import android.widget.ImageView;

import media.BannerImageHolder;

public final class ImageLoader {
    public static void load(BannerImageHolder image, ImageView view, Object callback) {
    }
}
