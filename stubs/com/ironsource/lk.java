// Stand-in for com.ironsource.lk: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class lk {
    public static void n(lk o) {}
}
