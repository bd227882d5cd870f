/*
 * Passes type and url unchanged to BaseStat; adds no state.
 */
package com.my.target;

/** A viewability stat: fired once the banner was seen. */
public class ViewabilityStat extends ads.BaseStat {
    public ViewabilityStat(String type, String url) {
        super(type, url);
    }
}
