// Stand-in for com.inmobi.media.H1_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class H1_2 {
}
