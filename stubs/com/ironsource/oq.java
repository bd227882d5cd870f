// Stand-in for com.ironsource.oq: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class oq {
    public static void g() {}
}
