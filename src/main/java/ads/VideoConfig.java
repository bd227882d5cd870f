/*
 * Per-slot video settings, where a null Boolean or a float left at -1 means the setting is not
 * overridden.
 */
package ads;

/**
 * Video settings of a slot; non-null (or non-negative) overrides win over the banner JSON.
 */
public final class VideoConfig {
    public String slotName;
    public String fallbackSlotName;
    public Boolean automuteOverride, autoplayOverride, allowCloseOverride, hasPauseOverride, allowReplayOverride;
    public float allowCloseDelayOverride = -1.0f;
    public float point = -1.0f;
    public float pointP = -1.0f;
}
