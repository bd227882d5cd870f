// Stand-in for an obfuscated InMobi helper: does nothing.
package com.inmobi.media;

public final class K0_2 {
    public static void a(Object callback, Object result) {
    }
}
