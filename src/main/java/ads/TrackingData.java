/*
 * Collects a banner's tracking URLs in two lists: plain stats filtered by type through getStats,
 * and progress stats that carry a playback position. merge appends another instance's lists and
 * turns percent positions into seconds when a positive duration is given. forClient builds new
 * copies of the "clientShow" stats with a client_id query parameter added.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracking URLs of a banner: plain stats by type, and progress stats fired at a playback position.
 */
public final class TrackingData {
    public final ArrayList<BaseStat> stats = new ArrayList<>();
    public final ArrayList<ProgressStat> progressStats = new ArrayList<>();

    /**
     * A linear scan that returns a new list, empty when nothing matches; equals is called on type,
     * so type must not be null.
     */
    public ArrayList<BaseStat> getStats(String type) {
        ArrayList<BaseStat> result = new ArrayList<>();
        for (BaseStat stat : stats) {
            if (type.equals(stat.type)) {
                result.add(stat);
            }
        }
        return result;
    }

    public void addStats(List<? extends BaseStat> list) {
        if (list != null) {
            stats.addAll(list);
        }
    }

    /** Takes every stat of other; a progress stat given in percent gets its position from duration when known. */
    public void merge(TrackingData other, float duration) {
        if (other == null) {
            return;
        }
        stats.addAll(other.stats);
        // Stats are added by reference, so setting value here also changes the ProgressStat still
        // held by other.
        for (ProgressStat stat : other.progressStats) {
            // Example: duration 30 and pValue 25 give value 30 * 25 / 100 = 7.5. A negative pValue
            // (-1 when none was given) or an unknown duration leaves value as it was.
            if (duration > 0.0f && stat.pValue >= 0.0f) {
                stat.value = duration * stat.pValue / 100.0f;
            }
            progressStats.add(stat);
        }
    }

    /** The client-bound show stats, each URL carrying the client id. */
    public ArrayList<BaseStat> forClient(String clientId) {
        ArrayList<BaseStat> result = new ArrayList<>();
        for (BaseStat stat : getStats("clientShow")) {
            // buildUpon works on a copy of the parsed Uri, so the stored stat keeps its original
            // URL and the caller gets a new BaseStat.
            result.add(new BaseStat(stat.type, android.net.Uri.parse(stat.url).buildUpon().appendQueryParameter("client_id", clientId).build().toString()));
        }
        return result;
    }
}
