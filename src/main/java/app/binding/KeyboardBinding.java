/*
 * Inflates a keyboard layout and binds its keyboard view, an animation view, four recycler views
 * and a divider under a ConstraintLayout root. inflate checks each child in a fixed order and
 * builds the binding only when all seven are found. Otherwise it throws, naming the first ID that
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pelsarix.drawing.letter.keyboard.R;
import com.pelsarix.drawing.letter.keyboard.ui.customview.KeyboardView;

public final class KeyboardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final KeyboardView keyboardView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final RecyclerView thirdRecyclerView;
    @NonNull
    public final RecyclerView fourthRecyclerView;
    @NonNull
    public final View divider;

    public KeyboardBinding(@NonNull ConstraintLayout root, @NonNull KeyboardView keyboardView,
            @NonNull LottieAnimationView animationView, @NonNull RecyclerView firstRecyclerView,
            @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView,
            @NonNull RecyclerView fourthRecyclerView, @NonNull View divider) {
        this.root = root;
        this.keyboardView = keyboardView;
        this.animationView = animationView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fourthRecyclerView = fourthRecyclerView;
        this.divider = divider;
    }

    @NonNull
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is named by a raw resource integer. It is inflated with no parent and is not
        // attached, so the caller must add the returned root to a container, and the XML layout
        // params of the root are not applied.
        View rootView =
                inflater.inflate(2131558553, /* root= */ null, /* attachToRoot= */ false);
        // id always holds the ID of the lookup in progress, so after a break it still names the
        // view that was not found.
        int id;
        // A failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the throw below. If the block runs to its end, it always returns.
        missingId:
        {
            id = R.id.keyboardView;
            KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.first_recycler_view;
            RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) {
                break missingId;
            }

            id = R.id.second_recycler_view;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }

            id = R.id.third_recycler_view;
            RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (thirdRecyclerView == null) {
                break missingId;
            }

            id = R.id.fourth_recycler_view;
            RecyclerView fourthRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fourthRecyclerView == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast requires the root of the inflated layout to be a ConstraintLayout. Any
            // other root type fails here with ClassCastException, not with the missing-view error.
            return new KeyboardBinding((ConstraintLayout) rootView, keyboardView, animationView,
                    firstRecyclerView, secondRecyclerView, thirdRecyclerView, fourthRecyclerView,
                    divider);
        }
        // getResourceName gives the full package:type/entry form. For example, if keyboardView is
        // found but animation_view is not, the message ends in ":id/animation_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }
}
