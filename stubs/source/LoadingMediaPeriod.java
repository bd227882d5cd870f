// Stand-in for source.LoadingMediaPeriod: a renamed media-player internal (loading period); prepares nothing.
package source;

public class LoadingMediaPeriod {
    public boolean released;
    public Callback callback;
    public void maybeFinishPrepare() {}
    public interface Callback { void onContinueLoadingRequested(LoadingMediaPeriod period); }
}
