/*
 * Background task that clears the JSON snapshot cached in the shared JsonStateHolder and returns
 * null.
 */
package ad.session;

public final class ClearCacheTask extends BackgroundTask {
    public ClearCacheTask(BackgroundTask.StateHolder jsonStateHolder) {
        super(jsonStateHolder);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        ((JsonStateHolder) this.stateHolder).cachedJson = null;
        return null;
    }
}
