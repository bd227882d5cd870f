// Stand-in for com.inmobi.media.W7_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class W7_2 {
}
