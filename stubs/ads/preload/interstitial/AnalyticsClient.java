// Stand-in for ads.preload.interstitial.AnalyticsClient: a Braly analytics client (renamed); does nothing.
package ads.preload.interstitial;

public class AnalyticsClient {
    public AnalyticsClient(android.content.Context context) {}
}
