// Stand-in for an obfuscated Vungle internal.
package com.vungle.ads.internal.network;

public class d_2 {}
