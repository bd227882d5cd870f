package ads;

/** Callback of a promo banner layout's owner. */
public interface BannerCallback {
}
