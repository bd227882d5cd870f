// Stand-in for an obfuscated myTracker internal.
package com.my.tracker.obfuscated;

public class b_2 { public static void c(b_2 tracker, Exception e, java.util.List<?> events) {} }
