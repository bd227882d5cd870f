package ads;

/** Renderer of a promo banner's media. */
public interface BannerRenderer {
}
