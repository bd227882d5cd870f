package state;

/** One valid item of a shoppable ad. */
public final class ShoppableAdsItem {
}
