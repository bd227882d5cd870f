// Stand-in for com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout: a Unity Ads internal; does nothing.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState o) {}
}
