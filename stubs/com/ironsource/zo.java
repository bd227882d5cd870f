// Stand-in for com.ironsource.zo: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class zo {
    public static void g(zo o) {}
}
