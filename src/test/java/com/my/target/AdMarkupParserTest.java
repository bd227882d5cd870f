/*
 * Feeds VAST XML and JSON markup to AdMarkupParser.parseMarkup and checks the AdResult, the child
 * tags created for redirects, and the errors reported through errors::add, in call order. JUnit
 * builds a new instance per test, so errors and config start fresh each time, while tests change
 * config fields before parsing.
 */
package com.my.target;

import static org.junit.Assert.*;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdMarkupParserTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final List<AdError> errors = new ArrayList<>();
    private final AdConfig config = new AdConfig(1, "slot");

    private AdResult parse(String markup, AdTag tag) {
        // The nulls fill arguments these tests leave empty; a null result means no ad came out of
        // the markup.
        return (AdResult) new AdMarkupParser().parseMarkup(markup, tag, null, config, null, null, null, errors::add, ctx);
    }

    /**
     * One linear creative lasting 20 s with midpoint and pause tracking, two media files 360 and
     * 720 pixels tall, and one companion image.
     */
    static final String INLINE = "<?xml version=\"1.0\"?><VAST version=\"3.0\"><Ad id=\"a\"><InLine>"
            + "<Impression><![CDATA[https://t/imp]]></Impression><Creatives><Creative id=\"c1\"><Linear>"
            + "<Duration>00:00:20.000</Duration><TrackingEvents><Tracking event=\"midpoint\">https://t/mid</Tracking>"
            + "<Tracking event=\"pause\">https://t/pause</Tracking></TrackingEvents>"
            + "<MediaFiles><MediaFile width=\"640\" height=\"360\">https://v/360.mp4</MediaFile>"
            + "<MediaFile width=\"1280\" height=\"720\">https://v/720.mp4</MediaFile></MediaFiles></Linear></Creative>"
            + "<Creative><CompanionAds><Companion width=\"300\" height=\"250\"><StaticResource creativeType=\"image/png\">"
            + "https://i/c.png</StaticResource></Companion></CompanionAds></Creative></Creatives></InLine></Ad></VAST>";

    /**
     * A wrapper with no creatives: one impression URL and a redirect to next<n>.
     */
    static String wrapper(int n) {
        return "<VAST version=\"3.0\"><Ad><Wrapper><Impression>https://t/w" + n + "</Impression>"
                + "<VASTAdTagURI>https://ads/next" + n + "</VASTAdTagURI></Wrapper></Ad></VAST>";
    }

    @Test
    public void inlineVastGivesVideoBannerWithCompanion() {
        // With quality 720 the 1280 × 720 file is picked over the 360-pixel one.
        config.videoQuality = 720;
        BannerData data = (BannerData) parse(INLINE, new AdTag("https://ads/1", null)).creative;
        BannerExtras video = data.videoBanner;
        assertEquals("c1", data.id);
        assertEquals(20f, video.duration, 0f);
        assertEquals("https://v/720.mp4", video.videoSize.url);
        assertEquals(1, video.trackingData.getStats("impression").size());
        assertEquals(1, video.trackingData.getStats("pause").size());
        // The midpoint of a 20 s video becomes a progress stat at 20 × 0.5 = 10 s.
        assertEquals(10f, video.trackingData.progressStats.get(0).value, 0f);
        assertEquals(1, ((HtmlCreative) data.companion).images.size());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void wrapperChainCarriesImpressionsAndStopsAfterFiveHops() {
        AdTag tag = new AdTag("https://ads/0", null);
        // Each hop yields no banner and records NO_VAST_BANNERS. It adds a child tag whose
        // redirectCount equals the hop and whose impressions pile up, so hop 3's child carries
        // three. At hop 6 the tag already holds redirectCount 5, and no child is made.
        for (int hop = 1; hop <= 6; hop++) {
            assertNull(parse(wrapper(hop), tag));
            assertEquals(AdError.NO_VAST_BANNERS, errors.get(errors.size() - 1));
            if (hop == 6) {
                assertTrue(tag.childTags.isEmpty());
                return;
            }
            AdTag child = tag.childTags.get(0);
            assertEquals("https://ads/next" + hop, child.url);
            assertEquals(hop, child.redirectCount);
            assertEquals(hop, child.impressionStats.size());
            tag = child;
        }
    }

    @Test
    public void jsonBannerAndMediation() {
        // With format "fullscreen" the banner is read from the "rewarded" section, and the script
        // tag pointing at mraid.js is replaced by the top-level "mraid.js" value inlined:
        // <script>M</script>.
        config.format = "fullscreen";
        String json = "{\"mraid.js\":\"M\",\"rewarded\":{\"banners\":[{\"bannerID\":\"b1\",\"type\":\"html\","
                + "\"source\":\"<script src=\\\"mraid.js\\\"></script><p>x</p>\"}]}}";
        VideoCreative creative = (VideoCreative) parse(json, new AdTag("u", null)).creative;
        assertEquals("b1", creative.creativeId);
        assertEquals("<script>M</script><p>x</p>", creative.source);

        AdResult result = parse("{\"mediation\":{\"networks\":[{\"name\":\"admob\"}]}}", new AdTag("u", null));
        assertNull(result.creative);
        assertEquals("admob", result.mediationResult.ads.get(0).optString("name"));
        // errors.get(0) holds NO_SECTION, so parsing the banner JSON reported nothing, while the
        // mediation-only markup has no ad section and reports this error.
        assertEquals(AdError.NO_SECTION, errors.get(0));
    }

    @Test
    public void jsonErrors() {
        config.format = "standard";
        assertNull(parse("{not json", new AdTag("u", null)));
        parse("{\"standard\":{\"banners\":[]}}", new AdTag("u", null));
        AdTag tag = new AdTag("u", null);
        tag.redirectCount = 5;
        parse("{\"standard\":{\"banners\":[{\"type\":\"additionalData\",\"url\":\"https://x\"}]}}", tag);
        // An exact list: bad JSON gives INVALID_JSON and null, an empty banner list gives
        // NO_VALID_BANNER, and a redirect from a tag already at redirectCount 5 gives
        // REDIRECT_LIMIT_EXCEEDED without creating a child.
        assertEquals(List.of(AdError.INVALID_JSON, AdError.NO_VALID_BANNER, AdError.REDIRECT_LIMIT_EXCEEDED), errors);
        assertTrue(tag.childTags.isEmpty());
    }
}
