/*
 * Keeps an OM session's creative type and who reports impressions and media events in final
 * fields, plus a mutable active flag that starts false. Instances come from create or the
 * constructor.
 */
package ad.session;

/**
 * OM session configuration: who reports impressions and media events for a creative type.
 * (Split out of VideoAdParser.java, which held it merged with the video-banner parser.)
 */
public final class OmSessionConfiguration {
    public final OmCreativeType creativeType;
    public final ImpressionType impressionType;
    public final OmOwner impressionOwner;
    public final OmOwner mediaEventsOwner;
    /**
     * The only public field that stays writable after construction.
     */
    public boolean active;

    /**
     * Stores the creative type, BEGIN_TO_RENDER, Owner.NATIVE as impression owner and the given
     * owner as media-events owner.
     */
    public OmSessionConfiguration(OmCreativeType creativeType, OmOwner owner) {
        // The impression type and impression owner are fixed here, so only the creative type and
        // the media-events owner differ between instances.
        ImpressionType impressionType = ImpressionType.BEGIN_TO_RENDER;
        OmOwner nativeOwner = OmOwner.NATIVE;
        this.creativeType = creativeType;
        this.impressionType = impressionType;
        this.impressionOwner = nativeOwner;
        this.mediaEventsOwner = owner;
        this.active = false;
    }

    /**
     * Rejects DEFINED_BY_JAVASCRIPT; any other creative type builds an instance.
     */
    public static OmSessionConfiguration create(OmCreativeType creativeType, OmOwner owner) {
        // Only create checks the creative type; calling the constructor directly accepts any
        // value.
        if (creativeType == OmCreativeType.DEFINED_BY_JAVASCRIPT) {
            throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
        }
        return new OmSessionConfiguration(creativeType, owner);
    }
}
