/*
 * Runs a back step for ResultFlowerFragment in two stages keyed by type. Type 0 hands
 * showInterstitialThen the string "full_back_result" and a new type-1 instance of this class. Any
 * other type calls handleBackPress on the fragment.
 */
package app.ui2;

import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment;

import app.keyboard.FragmentExtKt;

public final class ResultFlowerRunnable implements Runnable {
   public final int type;
   public final ResultFlowerFragment fragment;

   public ResultFlowerRunnable(ResultFlowerFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int type = this.type;
      ResultFlowerFragment fragment = this.fragment;
      switch (type) {
         case 0:
            {
               int defaultIndex = ResultFlowerFragment.DEFAULT_INDEX;
               // The follow-up is a second instance bound to the same fragment, so handleBackPress
               // is not called directly in this branch.
               FragmentExtKt.showInterstitialThen(fragment, "full_back_result", new ResultFlowerRunnable(fragment, 1));
               return;
            }
         default:
            {
               int defaultIndex = ResultFlowerFragment.DEFAULT_INDEX;
               fragment.handleBackPress();
               return;
            }
      }
   }
}
