// Stand-in for an obfuscated Vungle internal.
package com.vungle.ads.internal.load;

public class d_2 {
    public static class A { public void b(d_2 loader, model.PrivateConfigModel config, com.vungle.ads.internal.network.d_2 entry) {} }
    public static final A a = new A();
}
