// Stand-in for com.inmobi.media.wc_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class wc_2 {
}
