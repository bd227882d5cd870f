package com.my.target;

/** Viewability measurement of HTML banners. */
public final class ViewabilityTracker {
    /** No measurement script is bundled, so the markup goes out as it is. */
    public static String wrapMarkup(String markup) {
        return markup;
    }
}
