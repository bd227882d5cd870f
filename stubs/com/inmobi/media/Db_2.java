// Stand-in for com.inmobi.media.Db_2: an obfuscated InMobi internal; does nothing.
package com.inmobi.media;

public class Db_2 {
    public static void b() {}
}
