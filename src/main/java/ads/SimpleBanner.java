/*
 * A subclass of AdBanner that adds nothing, so it keeps every default AdBanner's initializer sets.
 */
package ads;

public final class SimpleBanner extends AdBanner {
}
