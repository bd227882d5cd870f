// Stand-in for ads.events.AdsHost2: a renamed Braly ads internal (events host); holds its context.
package ads.events;

public class AdsHost2 {
    public android.content.Context context;
}
