// Stand-in for com.ironsource.wl: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class wl {
    public static void P(wl o) {}
}
