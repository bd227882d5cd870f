// Stand-in for com.inmobi.media.N1_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class N1_2 {
}
