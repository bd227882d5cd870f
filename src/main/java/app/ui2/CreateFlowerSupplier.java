/*
 * Supplies one of two values for a CreatePelsaRixFragment, picked by type. Type 0 returns the
 * category from the fragment's argsLazy value. Any other type returns a LayerAdapter whose click
 * function is a LayerClickFunction bound to the same fragment.
 */
package app.ui2;

import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment;
import com.pelsarix.drawing.letter.keyboard.ui.fragment.LayerClickFunction;

import app.adapter.LayerAdapter;
import kotlin.jvm.functions.Function0;

public final class CreateFlowerSupplier implements Function0<Object> {
   /**
    * 0 selects the category; every other value, negatives included, selects the adapter.
    */
   public final int type;
   public final CreatePelsaRixFragment fragment;

   public CreateFlowerSupplier(CreatePelsaRixFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      CreatePelsaRixFragment fragment = this.fragment;
      switch (type) {
         case 0:
            {
               int defaultIndex = CreatePelsaRixFragment.DEFAULT_INDEX;
               // argsLazy must yield CreatePelsaRixFragmentArgs here, or the cast
               // fails.
               return ((CreatePelsaRixFragmentArgs) fragment.argsLazy.getValue()).getCategory();
            }
         default:
            {
               int defaultIndex = CreatePelsaRixFragment.DEFAULT_INDEX;
               // A new adapter and click function are built on each invoke, so a caller that needs
               // a single adapter has to keep the result.
               return new LayerAdapter(new LayerClickFunction(fragment));
            }
      }
   }
}
