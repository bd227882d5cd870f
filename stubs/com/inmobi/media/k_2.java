// Stand-in for com.inmobi.media.k_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class k_2 {
}
