/*
 * Checks that VideoAdParser.parseVideo fills BannerExtras from a video ad's JSON and reports
 * success as a boolean. Every parse uses an AdConfig with videoQuality 720 and a VideoConfig with
 * allowCloseOverride off. Those two settings shape the chosen media file and the allowClose
 * outcome. The last test checks the OM session configuration rules.
 */
package ad.session;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.AdConfig;
import ads.BannerExtras;
import ads.VideoConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoAdParserTest {
    private boolean parse(String json, BannerExtras extras) throws Exception {
        AdConfig config = new AdConfig(1, "video");
        config.videoQuality = 720;
        VideoConfig videoConfig = new VideoConfig();
        // The first test sends allowClose true in the JSON yet expects false in the extras with
        // this setting.
        videoConfig.allowCloseOverride = false;
        return new VideoAdParser(videoConfig, config, RuntimeEnvironment.getApplication()).parseVideo(new JSONObject(json), extras);
    }

    @Test
    public void choosesMediaFileByQualityAndReadsCompanions() throws Exception {
        BannerExtras extras = new BannerExtras();
        // Of the four media files, the 720-high one is chosen, matching videoQuality, although the
        // 1080 file is larger and listed before it. The entry with an empty src is not picked. The
        // second companion has zero width and no resource, so only the 300 by 250 one is kept.
        assertTrue(parse("{\"bannerID\":\"v\",\"duration\":15,\"allowClose\":true,\"autoplay\":false,"
                + "\"companionAds\":[{\"width\":300,\"height\":250,\"staticResource\":\"https://i/c.png\"},{\"width\":0,\"height\":50}],"
                + "\"mediafiles\":[{\"src\":\"https://v/360.mp4\",\"width\":640,\"height\":360},"
                + "{\"src\":\"https://v/1080.mp4\",\"width\":1920,\"height\":1080},{\"src\":\"https://v/720.mp4\",\"width\":1280,\"height\":720},"
                + "{\"src\":\"\",\"width\":1,\"height\":1}]}", extras));
        assertEquals("https://v/720.mp4", extras.videoSize.url);
        assertEquals(1, extras.companionBanners.size());
        assertEquals("https://i/c.png", extras.companionBanners.get(0).imageUrl);
        assertFalse(extras.allowClose);
        assertFalse(extras.autoplay);
    }

    @Test
    public void rejectsBadDurationAndMissingMedia() throws Exception {
        // Duration 0 fails. Duration 5 fails without mediafiles, and also when the only media file
        // has zero width.
        assertFalse(parse("{\"duration\":0}", new BannerExtras()));
        assertFalse(parse("{\"duration\":5}", new BannerExtras()));
        assertFalse(parse("{\"duration\":5,\"mediafiles\":[{\"src\":\"x\",\"width\":0,\"height\":9}]}", new BannerExtras()));
    }

    @Test
    public void omConfigurationRejectsJavascriptCreatives() {
        // For a VIDEO creative, NONE stays as the media-events owner. A creative defined by
        // JavaScript with a NATIVE owner is refused with IllegalArgumentException.
        assertEquals(OmOwner.NONE, OmSessionConfiguration.create(OmCreativeType.VIDEO, OmOwner.NONE).mediaEventsOwner);
        assertThrows(IllegalArgumentException.class, () -> OmSessionConfiguration.create(OmCreativeType.DEFINED_BY_JAVASCRIPT, OmOwner.NATIVE));
    }
}
