// Stand-in for ads.ViewStatTracker: a myTarget viewability tracker (renamed); holds its pending stats.
package ads;

public class ViewStatTracker {
    public long startTime;
    public java.lang.ref.WeakReference<?> viewReference;
    public java.util.ArrayList<RangeStat> rangeStats = new java.util.ArrayList<>();
    public java.util.ArrayList<ViewStat> viewabilityStats = new java.util.ArrayList<>();
    public static class RangeStat { public float timestamp; public boolean requiresVisible; public double visibilityThreshold; }
    public static class ViewStat { public float visibleSince = -1.0f; public double visibilityThreshold; public float duration; public boolean shouldSend; }
}
