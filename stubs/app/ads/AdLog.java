// Stand-in for app.ads.AdLog: a renamed media-player internal (log); logs nothing.
package app.ads;

public final class AdLog {
    public static void log(Object value) {}
}
