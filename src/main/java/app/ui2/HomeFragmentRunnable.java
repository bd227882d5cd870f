/*
 * Defers a navigation from a HomeFragment chosen by type. Type 0 follows the action to the
 * category screen. Any other value, negative ones included, follows the action to the keyboard
 * preview screen. Both go through navigateSafely with no argument bundle.
 */
package app.ui2;

import app.keyboard.FragmentExtKt;
import com.pelsarix.drawing.letter.keyboard.R;
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment;

public final class HomeFragmentRunnable implements Runnable {
    public final int type;
    public final HomeFragment fragment;

    public HomeFragmentRunnable(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        HomeFragment homeFragment = this.fragment;
        switch (type) {
            case 0:
                FragmentExtKt.navigateSafely(homeFragment, R.id.action_home_fragment_to_category_fragment, null);
                return;
            default:
                FragmentExtKt.navigateSafely(homeFragment, R.id.action_homeFragment_to_pelsaRixKeyboardPreviewFragment, null);
                return;
        }
    }
}
