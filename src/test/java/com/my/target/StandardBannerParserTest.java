/*
 * Checks that the standard banner parser turns a JSON response into a slot result and reports each
 * failure through its error callback. parse() builds a new parser for the standard_320x50 slot on
 * every call and sends each error into the errors list, so a test can check both the value
 * returned and the errors in order. banner() builds a response with one banner whose source loads
 * mraid.js by a script tag. The response's own mraid.js key holds the script body "M".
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
public class StandardBannerParserTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance of the class for each test, so this list starts empty in every
     * test.
     */
    private final List<AdError> errors = new ArrayList<>();

    private SlotResult parse(String json) {
        // The slot name in the config has to match the slot key in the JSON. The cast lets a null
        // result pass through, which errors() relies on.
        return (SlotResult) new StandardBannerParser().parseResponse(json, new AdTag("u", null), null,
                new AdConfig(1, "standard_320x50"), null, null, null, errors::add, ctx);
    }

    private static String banner(String type, int timeout) {
        return "{\"mraid.js\":\"M\",\"standard_320x50\":{\"settings\":{\"hasAdditionalAds\":false},\"banners\":[{\"bannerID\":\"7\","
                + "\"type\":\"" + type + "\",\"timeout\":" + timeout + ",\"source\":\"<script src=\\\"mraid.js\\\"></script>ad\"}]}}";
    }

    @Test
    public void htmlBannerBecomesMraid() {
        SlotResult result = parse(banner("html", 10));
        AdBanner payload = (AdBanner) result.payload;
        assertFalse(result.active);
        assertEquals("mraid", payload.type);
        assertEquals(10, payload.timeout);
        // The script tag that loads mraid.js is replaced by an inline script holding the
        // response's mraid.js body "M", and the trailing "ad" text is kept.
        assertEquals("<script>M</script>ad", payload.markup);
        assertTrue(errors.isEmpty());
    }

    @Test
    public void shortTimeoutIsNotKept() {
        // A timeout of 3 comes back as 0, while htmlBannerBecomesMraid shows that 10 is kept
        // unchanged.
        assertEquals(0, ((AdBanner) parse(banner("html", 3)).payload).timeout);
    }

    @Test
    public void errors() {
        assertNull(parse("nope"));
        assertNull(parse(banner("image", 10)));
        assertNull(parse("{\"standard_320x50\":{\"banners\":[{\"type\":\"html\"}]}}"));
        assertNull(parse("{\"other\":{}}"));
        // Each of the four failing inputs returns null, and together they report five errors in
        // exactly this order.
        assertEquals(List.of(AdError.NO_RESPONSE, AdError.NO_BANNERS, AdError.NO_SOURCE, AdError.NO_BANNERS, AdError.NO_SLOT), errors);
        // A response with only a mediation section still gives a result: it has no banner payload
        // but holds one mediation ad.
        SlotResult mediation = parse("{\"mediation\":{\"networks\":[{\"name\":\"n\"}]}}");
        assertNull(mediation.payload);
        assertEquals(1, mediation.mediationResult.ads.size());
    }
}
