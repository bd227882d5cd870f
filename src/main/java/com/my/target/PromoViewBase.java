/*
 * Declares no methods; its nested Listener is an empty marker type.
 */
package com.my.target;

/** A promo view of a banner; its listener hears the view's events. */
public interface PromoViewBase {
    interface Listener {
    }
}
