package com.my.target;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Each key maps to the listeners waiting on it. A fire delivers to them once and drops the key, so
 * the next subscriber starts a fresh list.
 */
public abstract class CallbackRegistry {

    public final HashMap listeners = new HashMap();

    // Notifies every listener registered for the key, then forgets them.
    public final void fire(String key, Object value) {
        synchronized (listeners) {
            // The key is dropped before the listeners run, so one that subscribes again from its
            // callback starts a fresh list instead of changing the one being walked.
            List listenerList = (List) listeners.remove(key);
            if (listenerList != null) {
                if (value == null) {
                    Iterator it = listenerList.iterator();
                    while (it.hasNext()) {
                        ((CallbackListener) it.next()).onNoValue();
                    }
                } else {
                    Iterator it = listenerList.iterator();
                    while (it.hasNext()) {
                        ((CallbackListener) it.next()).onValue(value);
                    }
                }
                // Listeners are called while the map lock is held.
            }
        }
    }

    // Returns true if listeners were already waiting on this key.
    public final boolean subscribe(String key, CallbackListener listener) {
        // False only for the first subscriber since the key was last fired.
        boolean alreadyWaiting;
        synchronized (listeners) {
            if (listeners.containsKey(key)) {
                alreadyWaiting = true;
                List lst = (List) listeners.get(key);
                if (lst != null) {
                    lst.add(listener);
                }
            } else {
                alreadyWaiting = false;
                ArrayList listenerList = new ArrayList();
                listenerList.add(listener);
                listeners.put(key, listenerList);
            }
        }
        return alreadyWaiting;
    }

    public interface CallbackListener {
        void onNoValue();
        void onValue(Object value);
    }
}
