// Stand-in for com.my.tracker.recsys.OfferRequest: myTracker's offer request; does nothing.
package com.my.tracker.recsys;

public class OfferRequest {
    public static void c(OfferRequest o) {}
}
