// Stand-in for ads.Tracking: a myTarget stat sender (renamed); sends nothing.
package ads;

public final class Tracking {
    public static void sendStats(android.content.Context context, java.util.List<?> stats) {}
}
