// Stand-in for com.ironsource.bp: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class bp {
    public static void c(bp o, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
