// Stand-in for com.ironsource.kt: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class kt {
    public static void h(kt o, xn[] items) {}
}
