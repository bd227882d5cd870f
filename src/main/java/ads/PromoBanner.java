/*
 * Banner whose constructor switches state to AdState.PROMO after AdBanner's initializer set
 * DEFAULT, adding visibility, image and tracking fields.
 */
package ads;

public final class PromoBanner extends AdBanner {
    public PromoBanner() {
        state = AdState.PROMO;
    }

    public boolean visible;
    public media.BannerImageHolder image;

    public com.my.target.ViewabilityTracker viewabilityTracker;
    public java.lang.ref.Reference holderRef;
}
