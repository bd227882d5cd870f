// Stand-in for com.ironsource.zj: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class zj {
    public static void g(zj o) {}
}
