// Stand-in for com.inmobi.media.qb_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class qb_2 {
}
