/*
 * Wraps a ViewGroup so it can be used in for-each loops; each iterator() call returns a new
 * ViewGroupIterator over the same group.
 */
package ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Iterator;

public final class ViewGroupIterable implements Iterable {

    @NonNull
    public final ViewGroup group;

    public ViewGroupIterable(@NonNull ViewGroup group) {
        this.group = group;
    }

    @NonNull
    @Override
    public final Iterator iterator() {
        return new ViewGroupIterator(group);
    }
}
