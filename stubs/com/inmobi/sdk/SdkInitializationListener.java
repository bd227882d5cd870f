// Stand-in for com.inmobi.sdk.SdkInitializationListener: InMobi's init listener.
package com.inmobi.sdk;

public interface SdkInitializationListener {
}
