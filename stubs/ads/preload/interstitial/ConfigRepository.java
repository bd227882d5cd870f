// Stand-in for ads.preload.interstitial.ConfigRepository: a Braly ads SDK config repository (renamed); holds nothing.
package ads.preload.interstitial;

public class ConfigRepository {
    public ConfigRepository(android.content.Context context) {}
}
