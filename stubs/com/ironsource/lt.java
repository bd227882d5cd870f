// Stand-in for com.ironsource.lt: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class lt {
    public static void i(lt o) {}
}
