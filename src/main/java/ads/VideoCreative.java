/*
 * Adds one mutable source string for the markup to AdCreative.
 */
package ads;

/** A creative given as markup (an HTML resource or a banner source). */
public final class VideoCreative extends AdCreative {
    public String source;
}
