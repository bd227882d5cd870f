/*
 * A click listener whose onClick reads CreatePelsaRixFragment.DEFAULT_INDEX into a local and takes
 * no other action.
 */
package app.ui2;

import android.view.View;

import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment;

public final class CreateFlowerClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      int defaultIndex = CreatePelsaRixFragment.DEFAULT_INDEX;
   }
}
