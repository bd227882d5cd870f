/*
 * Checks the ad result processors. findBestSize picks an image for a display size, and
 * ResultProcessor selects a portrait image for an HTML creative. ImageCacheProcessor marks banner
 * images prepared, and ClickProcessor handles a click response. Each processor gets an error sink,
 * here the errors list, and returns null when its input holds nothing to work on. Each such
 * failure reports one AdError.
 */
package ads;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import media.BannerImageHolder;
import media.VideoMediaSize;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResultProcessorTest {
    private final AdConfig config = new AdConfig(1, "slot");
    /**
     * Collects every error the processors report, checked in call order at the end.
     */
    private final List<AdError> errors = new ArrayList<>();

    private static BannerImageHolder image(String url, int w, int h) {
        BannerImageHolder holder = new BannerImageHolder(url);
        holder.width = w;
        holder.height = h;
        return holder;
    }

    @Test
    public void findBestSizeFitsTheDisplay() {
        ArrayList<BannerImageHolder> images = new ArrayList<>(Arrays.asList(image("s", 320, 480), image("l", 1440, 2560), image("m", 640, 960)));
        // For a 1080 by 1920 display, the 1440 by 2560 image is chosen, the only one at least as
        // large as the display on both sides.
        assertEquals("l", ResultProcessor.findBestSize(1080, 1920, images).url);
        // In any order: a smaller one after the first does not end the search.
        assertEquals("l", ResultProcessor.findBestSize(1080, 1920, new ArrayList<>(Arrays.asList(image("m", 640, 960), image("s", 320, 480), image("l", 1440, 2560)))).url);
        // A zero display width yields null instead of an image.
        assertNull(ResultProcessor.findBestSize(0, 1920, images));
    }

    @Test
    public void processorsOnParsedResponses() {
        AdResult result = new AdResult();
        HtmlCreative html = new HtmlCreative();
        html.portraitImages.add(image("p", 320, 480));
        result.creative = html;
        // With a single portrait image it is selected, and the same result object comes back.
        assertSame(result, new ResultProcessor().filterResult(result, config, errors::add, RuntimeEnvironment.getApplication()));
        assertEquals("p", html.selectedPortrait.url);
        // An AdResult without a creative yields null and reports NO_ADS, the first error in the
        // list.
        assertNull(new ResultProcessor().filterResult(new AdResult(), config, errors::add, null));

        BannerBundle bundle = new BannerBundle();
        BannerItem item = new BannerItem();
        item.mainImage = image("m", 1, 1);
        item.extras = new BannerExtras();
        item.extras.videoSize = new VideoMediaSize("v", 2, 2);
        bundle.banners.add(item);
        assertSame(bundle, new ImageCacheProcessor().process(bundle, config, errors::add, null));
        assertTrue(item.mainImage.prepared);
        // An empty bundle yields null and reports NO_DATA.
        assertNull(new ImageCacheProcessor().process(new BannerBundle(), config, errors::add, null));
        // An empty click response yields null and reports NO_AD; successful calls add no errors,
        // so the list holds exactly these three.
        assertNull(new ClickProcessor().processClick(new BannerAdResponse(), config, errors::add, null));
        assertEquals(List.of(AdError.NO_ADS, AdError.NO_DATA, AdError.NO_AD), errors);
    }
}
