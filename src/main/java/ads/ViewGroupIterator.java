/*
 * Walks a ViewGroup's children by index and reads the child count again on each hasNext.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The child views of a group, in order. */
public final class ViewGroupIterator implements Iterator<View> {
    private final ViewGroup group;
    /**
     * The index of the next child. Adding or removing children during iteration shifts which child
     * comes next, and remove keeps Iterator's default behaviour.
     */
    private int index;

    public ViewGroupIterator(ViewGroup group) {
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return index < group.getChildCount();
    }

    @Override
    public View next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return group.getChildAt(index++);
    }
}
