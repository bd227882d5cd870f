/*
 * Marks whether an ad is in its default state or its promo state.
 */
package ads;

public enum AdState {
    DEFAULT, PROMO
}
