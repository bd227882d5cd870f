// Stand-in for an obfuscated ironSource internal.
package com.ironsource;

public class w6_2 { public static void b(w6_2 manager, mi request, jf response) {} }
