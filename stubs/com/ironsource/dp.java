// Stand-in for com.ironsource.dp: an obfuscated ironSource internal; does nothing.
package com.ironsource;

public class dp {
    public static void c(dp o, com.ironsource.mediationsdk.logger.IronSourceError error) {}
}
