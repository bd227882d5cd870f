// Stand-in for com.inmobi.media.J1_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class J1_2 {
}
