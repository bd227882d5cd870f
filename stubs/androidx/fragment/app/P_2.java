// Stand-in for an R8 helper (an image-loaded callback) that sits under an androidx package name.
package androidx.fragment.app;

public class P_2 {
    public P_2(Object owner, int kind) {
    }
}
