/*
 * Turns a customize-item action into a call to FragmentExtKt.showRewardedAdThen. invoke casts the
 * stored BaseBindingFragment to the subclass chosen by type and passes it, together with a
 * runnable that holds the same fragment and the item. Types 0, 1 and 2 pick the rocket, bow and
 * tag fragments, and any other value picks WrapperCustomizeFragment. A fragment of the wrong
 * subclass makes the cast throw ClassCastException before showRewardedAdThen is reached; otherwise
 * invoke returns Unit.INSTANCE.
 */
package app.ui2;

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

import app.keyboard.FragmentExtKt;
import app.runnables.ItemRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CustomizeItemTaskA implements Function0<Unit> {
   /**
    * Fixed at construction, so an instance takes the same branch on every invoke; values other
    * than 0, 1 and 2, negatives included, fall to the wrapper branch.
    */
   public final int type;
   public final BaseBindingFragment fragment;
   public final CustomizeItem item;

   public CustomizeItemTaskA(BaseBindingFragment fragment, CustomizeItem item, int type) {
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
               RocketCustomizeFragment rocketFragment = (RocketCustomizeFragment) fragment;
               int code = RocketCustomizeFragment.code;
               FragmentExtKt.showRewardedAdThen(rocketFragment, new ItemRunnable(25, rocketFragment, item));
               return Unit.INSTANCE;
            }
         case 1:
            {
               BowCustomizeFragment bowFragment = (BowCustomizeFragment) fragment;
               int code = BowCustomizeFragment.code;
               FragmentExtKt.showRewardedAdThen(bowFragment, new ItemRunnable(26, bowFragment, item));
               return Unit.INSTANCE;
            }
         case 2:
            {
               TagCustomizeFragment tagFragment = (TagCustomizeFragment) fragment;
               int flag = TagCustomizeFragment.DEFAULT_FLAG;
               // Unlike the other three branches, this one passes a CallbackRunnable built with 0
               // instead of an ItemRunnable.
               FragmentExtKt.showRewardedAdThen(tagFragment, new CallbackRunnable(0, tagFragment, item));
               return Unit.INSTANCE;
            }
         default:
            {
               WrapperCustomizeFragment wrapperFragment = (WrapperCustomizeFragment) fragment;
               int position = WrapperCustomizeFragment.POSITION_DEFAULT;
               FragmentExtKt.showRewardedAdThen(wrapperFragment, new ItemRunnable(27, wrapperFragment, item));
               return Unit.INSTANCE;
            }
      }
   }
}
