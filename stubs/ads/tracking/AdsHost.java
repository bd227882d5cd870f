// Stand-in for ads.tracking.AdsHost: a renamed Braly ads internal (tracking host); holds its context.
package ads.tracking;

public class AdsHost {
    public android.content.Context context;
}
