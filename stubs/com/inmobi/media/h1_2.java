// Stand-in for com.inmobi.media.h1_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class h1_2 {
}
