// Stand-in for player.PlaylistTimeline: a renamed media-player internal (playlist timeline); holds its timelines.
package player;

public class PlaylistTimeline extends MediaTimeline {
    public MediaTimeline[] timelines = new MediaTimeline[0];
}
