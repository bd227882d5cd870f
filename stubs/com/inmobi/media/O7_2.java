// Stand-in for com.inmobi.media.O7_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class O7_2 {
}
