/*
 * Defers one of two back actions on a MyCollectionFragment. Type 0 calls its onBackClick handler.
 * Any other value, negative ones included, pops the back stack through popBackStackTo with a null
 * target.
 */
package app.ui2;

import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment;
import app.keyboard.FragmentExtKt;

public final class CollectionRunnable implements Runnable {
    public final int type;
    public final MyCollectionFragment fragment;

    public CollectionRunnable(MyCollectionFragment myCollectionFragment, int type) {
        this.type = type;
        this.fragment = myCollectionFragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        MyCollectionFragment myCollectionFragment = this.fragment;
        switch (type) {
            case 0:
                myCollectionFragment.onBackClick();
                return;
            default:
                FragmentExtKt.popBackStackTo(myCollectionFragment, null);
                return;
        }
    }
}
