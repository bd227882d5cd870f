// Stand-in for notificationprefs.PrefsHost: a renamed Braly ads internal (notification preferences host); holds its context.
package notificationprefs;

public class PrefsHost {
    public android.content.Context context;
}
