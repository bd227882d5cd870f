// Stand-in for com.inmobi.media.L7_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class L7_2 {
}
