// Stand-in for com.inmobi.media.j7_2: an obfuscated InMobi internal; declares nothing.
package com.inmobi.media;

public class j7_2 {
}
