// Stand-in for com.inmobi.media.kc_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class kc_2 {
}
