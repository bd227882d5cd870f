// Stand-in for com.vungle.ads.l0_2: an obfuscated Vungle internal; declares nothing.
package com.vungle.ads;

public class l0_2 {
}
