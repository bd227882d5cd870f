/*
 * Declares a promo video view that takes video data and a card index, and reports card, link and
 * video clicks, video touches, video completion and web view loading to a listener.
 */
package com.my.target;

import ads.VideoCreative;

import android.content.Context;
import android.webkit.WebView;

public interface PromoVideoView extends PromoViewBase {

    void setCardIndex(int i);

    public interface PromoVideoViewListener extends PromoViewBase.Listener {

        /**
         * Receives the click info of the card that was clicked.
         */
        void onCardClick(final ads.ClickInfo label);

        void onLinkClick(VideoCreative videoCreative, Context context, String str);

        void onVideoClick(Context context);

        void onVideoCompleted();

        void onVideoTouch(float f, float f2, Context context);

        void onWebViewLoaded(WebView webView);
    }

    void setListener(PromoVideoViewListener promoVideoVideoListener);

    void setVideoData(VideoCreative videoCreative);
}
