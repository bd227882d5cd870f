// Stand-in for ads.preload.interstitial.AdsClient: a Braly ads SDK client (renamed); does nothing.
package ads.preload.interstitial;

public class AdsClient {
    public AdsClient(android.content.Context context) {}
}
