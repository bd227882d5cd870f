/*
 * Base of background tasks that publish one view-hierarchy snapshot. The shared state holder,
 * target session ids, JSON and timestamp are fixed at construction, and subclasses do the work.
 */
package ad.session;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * A task that publishes a view-hierarchy JSON, taken at timestamp, to the sessions in sessionIds.
 */
public abstract class PublishTask extends BackgroundTask {
    /**
     * A raw HashSet: the element type is unchecked, so readers must cast each id.
     */
    public final HashSet sessionIds;
    public final JSONObject json;
    public final long timestamp;

    public PublishTask(StateHolder stateHolder, HashSet sessionIds, JSONObject json, long timestamp) {
        super(stateHolder);
        this.sessionIds = sessionIds;
        this.json = json;
        this.timestamp = timestamp;
    }

    /** Runs after the hierarchy was published (or nothing changed). */
    public void updateViewHierarchy(String hierarchyJson) {
    }
}
