/*
 * Holds the tracked sessions in one list, reached through a static field that callers must check
 * for null first.
 */
package ad.session;

import java.util.ArrayList;

/** The open OM sessions; instance is null until a session registers. */
public final class SessionRegistry {
    public static SessionRegistry instance;
    public final ArrayList<TrackedSession> sessions = new ArrayList<>();
}
