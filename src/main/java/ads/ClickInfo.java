package ads;

/** A click on a promo card, as the promo view's listener receives it. */
public final class ClickInfo {
}
