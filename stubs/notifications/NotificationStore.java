// Stand-in for notifications.NotificationStore: a renamed Braly ads internal (notification store); stores nothing.
package notifications;

public class NotificationStore {
    public NotificationStore(android.content.Context context) {}
}
