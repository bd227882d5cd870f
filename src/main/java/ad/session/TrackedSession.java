/*
 * Pairs a session id with its SessionBridge, both fixed at construction; SessionRegistry keeps
 * these in its list.
 */
package ad.session;

/** An open OM session and the script bridge of its ad view. */
public final class TrackedSession {
    public final String sessionId;
    public final SessionBridge bridge;

    public TrackedSession(String sessionId, SessionBridge bridge) {
        this.sessionId = sessionId;
        this.bridge = bridge;
    }
}
