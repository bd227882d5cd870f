/*
 * Turns a customize-item action into a showRewardedAdThen call for one of three fragment
 * subclasses. Type 0 pairs CloudCustomizeFragment with an ItemTask built with 28, and type 1 pairs
 * MilkyWayCustomizeFragment with one built with 29. The default pairs FlowerTagCustomizeFragment
 * with an ActionRunnable built with 2. The fragment and item are set once in the constructor and
 * reused by every invoke.
 */
package app.ui2;

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

import app.handlers.ItemTask;
import app.keyboard.FragmentExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each type runs an item action after showRewardedAdThen. The fragment must match the type's
 * subclass or the cast fails, and unknown types are treated as FlowerTagCustomizeFragment.
 */
public final class CustomizeItemTaskC implements Function0<Unit> {
   /**
    * Fixed at construction; any value other than 0 or 1, negatives included, takes the flower tag
    * branch.
    */
   public final int type;
   public final BaseBindingFragment fragment;
   public final CustomizeItem item;

   public CustomizeItemTaskC(BaseBindingFragment fragment, CustomizeItem item, int type) {
      this.type = type;
      this.fragment = fragment;
      this.item = item;
   }

   @Override
   public final Unit invoke() {
      int type = this.type;
      CustomizeItem item = this.item;
      BaseBindingFragment fragment = this.fragment;
      switch (type) {
         case 0:
            {
               CloudCustomizeFragment cloudFragment = (CloudCustomizeFragment) fragment;
               int defaultType = CloudCustomizeFragment.DEFAULT_TYPE;
               FragmentExtKt.showRewardedAdThen(cloudFragment, new ItemTask(28, cloudFragment, item));
               return Unit.INSTANCE;
            }
         case 1:
            {
               MilkyWayCustomizeFragment milkyWayFragment = (MilkyWayCustomizeFragment) fragment;
               int defaultType = MilkyWayCustomizeFragment.DEFAULT_TYPE;
               FragmentExtKt.showRewardedAdThen(milkyWayFragment, new ItemTask(29, milkyWayFragment, item));
               return Unit.INSTANCE;
            }
         default:
            {
               FlowerTagCustomizeFragment tagFragment = (FlowerTagCustomizeFragment) fragment;
               int position = FlowerTagCustomizeFragment.POSITION_DEFAULT;
               // Only this branch uses ActionRunnable. Its number 2 follows the 0 and 1 used in
               // CustomizeItemTaskB.
               FragmentExtKt.showRewardedAdThen(tagFragment, new ActionRunnable(2, tagFragment, item));
               return Unit.INSTANCE;
            }
      }
   }
}
