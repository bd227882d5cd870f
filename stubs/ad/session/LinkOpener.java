// Stand-in for ad.session.LinkOpener: a myTarget link helper (renamed); opens nothing.
package ad.session;

public final class LinkOpener {
    public static int compare(float a, float b) { return Float.compare(a, b); }
    public static void open(android.content.Context context, String url, Object a, Object b, Object c) {}
}
