/*
 * Video banner fields on top of BannerBase, with defaults that stand until parsing overrides them:
 * controls, pause, replay, closing, autoplay and the CTA button are on, automute is off, the close
 * delay is 0, and the close and replay texts are preset.
 */
package ads;

import java.util.ArrayList;

import measurement.OmSettings;
import media.BannerImageHolder;
import media.VideoMediaSize;

/**
 * A video banner: playback options, texts, companions and the chosen media file.
 */
public final class BannerExtras extends BannerBase {
    public final ArrayList<CompanionBanner> companionBanners = new ArrayList<>();
    public String creativeFormat;
    public OmSettings omSettings;
    public String closeActionText = "Close";
    public String replayActionText = "Replay";
    public String closeDelayActionText = "";
    public boolean automute;
    public boolean autoplay = true;
    public boolean showPlayerControls = true;
    public boolean hasCtaButton = true;
    public boolean allowClose = true;
    public boolean hasPause = true;
    public boolean allowReplay = true;
    public float allowCloseDelay;
    public BannerImageHolder previewBanner;
    public BannerImageHolder image;
    public VideoMediaSize videoSize;
}
