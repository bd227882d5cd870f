// Stand-in for notifications.NotificationHost: a renamed Braly ads internal (notification host); holds its context.
package notifications;

public class NotificationHost {
    public android.content.Context context;
}
