// Stand-in for myTarget's native ad (package renamed in the tree): the slot an engine serves.
package nativeads;

public class NativeAd {
    public boolean optionEnabled;
    public AdListener adListener;
    public MediaListener mediaListener;
    public ads.AdEngine engine;

    public interface AdListener {
        void onShow();

        void onClick();
    }

    public interface MediaListener {
    }
}
