// Stand-in for com.inmobi.media.A4_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class A4_2 {
}
