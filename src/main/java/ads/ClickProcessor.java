/*
 * Checks a loaded banner response. With no banner and no mediation ads, it reports NO_AD and
 * returns null; otherwise it returns the same response.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;

public final class ClickProcessor extends MyTargetLog {
    @Override
    public final AdResponse processClick(AdResponse response, AdConfig config, error.ErrorReporter listener, Context context) {
        // Any response that is not a BannerAdResponse fails here with ClassCastException.
        BannerAdResponse result = (BannerAdResponse) response;
        AdBanner banner = result.banner;
        if (banner == null) {
            mediation.MediationResult mediationResult = result.mediationResult;
            if (mediationResult == null || mediationResult.ads.isEmpty()) {
                listener.report(AdError.NO_AD);
                result = null;
            }
        } else {
            // When the banner has video data, its a value goes into a one-item list for X_2,
            // together with the config priority and the banner footer, and then c(context) runs.
            com.my.target.AdChoices videoData = banner.videoData;
            if (videoData != null) {
                ArrayList list = new ArrayList<>();
                list.add(videoData.a);
                com.my.target.X_2 tracker = new com.my.target.X_2(list);
                tracker.c = config.priority;
                tracker.d = banner.footer;
                tracker.c(context);
            }
        }
        return result;
    }

    public ClickProcessor() {
        super(0);
    }
}
