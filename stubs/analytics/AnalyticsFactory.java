// Stand-in for analytics.AnalyticsFactory: a renamed Braly ads internal (analytics factory); holds its context.
package analytics;

public class AnalyticsFactory {
    public final android.content.Context context;
    public AnalyticsFactory(android.content.Context context) { this.context = context; }
}
