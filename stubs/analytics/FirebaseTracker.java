// Stand-in for analytics.FirebaseTracker: a renamed Braly ads internal (Firebase tracker); holds its context.
package analytics;

public class FirebaseTracker {
    public final android.content.Context context;
    public FirebaseTracker(android.content.Context context) { this.context = context; }
}
