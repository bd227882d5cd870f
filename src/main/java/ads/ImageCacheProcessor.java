/*
 * Post-processing step that casts the response to BannerBundle, walks every banner to prepare its
 * images and collect image holders and video sizes, then starts an image loader and a video loader
 * as config.mediaLoadingMode allows. With no banners and no mediation ads it reports NO_DATA and
 * returns null; otherwise it returns the same bundle.
 */
package ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import error.ErrorReporter;
import media.BannerImageHolder;
import media.VideoMediaSize;
import mediation.MediationResult;
import com.my.target.X_2;
import com.my.target.AdChoices;
import com.my.target.x0_2;

public final class ImageCacheProcessor extends MyTargetLog {

    @Override
    public final AdResponse process(AdResponse adResponse, AdConfig config,
                             ErrorReporter errorReporter, Context context) {

        // Throws ClassCastException if the response is not a BannerBundle.
        BannerBundle bundle = (BannerBundle) adResponse;

        List<BannerItem> itemList = new ArrayList<>(bundle.banners);
        // An empty banner list with mediation ads present returns the bundle unchanged and loads
        // nothing.
        if (itemList.isEmpty()) {
            MediationResult result = bundle.mediationResult;
            if (result == null || result.ads.isEmpty()) {
                errorReporter.report(AdError.NO_DATA);
                bundle = null;
            }
        } else {
            List<BannerImageHolder> imageHolders = new ArrayList<>();
            List<VideoMediaSize> videoWrappers = new ArrayList<>();

            int imageMode = config.mediaLoadingMode;
            // Mode 0 or 1 queues images; videos are queued in mode 0 or 2, so mode 2 prepares
            // images but does not queue them.
            boolean isImageLoadingEnabled = imageMode == 0 || imageMode == 1;

            for (BannerItem banner : itemList) {
                BannerExtras extras = banner.extras;
                if (extras != null) {
                    VideoMediaSize videoWrapper = extras.videoSize;
                    // A video size is queued only when it is enabled and the mode allows videos.
                    if (videoWrapper != null && (imageMode == 0 || imageMode == 2) && videoWrapper.enabled) {
                        videoWrappers.add(videoWrapper);
                    }
                }

                BannerImageHolder img = banner.mainImage;
                if (img != null) {
                    // prepare runs on every image whatever the mode; only adding to the load list
                    // depends on the mode.
                    img.prepare();
                    if (isImageLoadingEnabled) imageHolders.add(img);
                }

                img = banner.secondaryImage;
                if (img != null) {
                    img.prepare();
                    if (isImageLoadingEnabled) imageHolders.add(img);
                }

                for (CarouselItem carouselItem : banner.getCarouselItems()) {
                    BannerImageHolder carouselImage = carouselItem.mainImage;
                    if (carouselImage != null) {
                        carouselImage.prepare();
                        if (isImageLoadingEnabled) imageHolders.add(carouselImage);
                    }
                }

                AdChoices adChoices = banner.adChoices;
                if (adChoices != null) {
                    BannerImageHolder adChoicesIcon = adChoices.a;
                    adChoicesIcon.prepare();
                    if (isImageLoadingEnabled) imageHolders.add(adChoicesIcon);
                }

                BannerImageHolder endCardImage = banner.endCardImage;
                if (endCardImage != null) {
                    endCardImage.prepare();
                    if (isImageLoadingEnabled) imageHolders.add(endCardImage);
                }
            }

            // Loaders are created only when there is something to load, so a banner list with no
            // media starts no loader.
            if (imageHolders.size() > 0) {
                X_2 loader = new X_2(imageHolders);
                // The image loader takes the config's priority, so higher-priority placements pass
                // their value through here.
                loader.c = config.priority;
                loader.d = null;
                loader.c(context);
            }

            if (videoWrappers.size() > 0) {
                x0_2 videoLoader = new x0_2(videoWrappers);
                videoLoader.a(context);
            }
        }

        return bundle;
    }

    /**
     * Passes 0 to the MyTargetLog base constructor.
     */
    public ImageCacheProcessor() {
        super(0);
    }
}
