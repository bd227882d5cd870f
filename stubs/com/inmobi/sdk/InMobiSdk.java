// Stand-in for com.inmobi.sdk.InMobiSdk: InMobi's SDK entry; does nothing.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void c(SdkInitializationListener listener, String error) {}
    public static void a(android.content.Context context, String accountId, SdkInitializationListener listener, long startTime) {}
}
