// Stand-in for com.ironsource.ft: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class ft {
    public static void b(ft o, String s) {}
}
