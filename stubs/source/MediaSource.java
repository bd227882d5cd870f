// Stand-in for source.MediaSource: a renamed media-player internal (media source); declares its period id type.
package source;

public interface MediaSource {
    class PeriodId {}
}
