/*
 * Holds a weakly referenced callback and owner, and a strongly held listener list.
 */
package ads;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakListenerHolder {

    public WeakReference callback;
    public final ArrayList listeners = new ArrayList<>();
    public WeakReference owner = null;
}
