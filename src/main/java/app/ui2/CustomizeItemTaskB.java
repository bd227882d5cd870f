/*
 * Turns a customize-item action into a showRewardedAdThen call for one of three fragment
 * subclasses. Type 0 pairs BackgroundCustomizeFragment with a DispatchRunnable built with 23. Type
 * 1 pairs PotCustomizeFragment with an ActionRunnable built with 0. The default pairs
 * StarCustomizeFragment with an ActionRunnable built with 1. The fragment and item are set once in
 * the constructor and reused by every invoke.
 */
package app.ui2;

import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

import app.dispatch.DispatchRunnable;
import app.keyboard.FragmentExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each type runs an item action after showRewardedAdThen. The fragment must match the type's
 * subclass or the cast fails, and unknown types are treated as StarCustomizeFragment.
 */
public final class CustomizeItemTaskB implements Function0<Unit> {
   /**
    * Fixed at construction; any value other than 0 or 1, negatives included, takes the star
    * branch.
    */
   public final int type;
   public final BaseBindingFragment fragment;
   public final CustomizeItem item;

   public CustomizeItemTaskB(BaseBindingFragment fragment, CustomizeItem item, int type) {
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
               BackgroundCustomizeFragment backgroundFragment = (BackgroundCustomizeFragment) fragment;
               int code = BackgroundCustomizeFragment.code;
               FragmentExtKt.showRewardedAdThen(backgroundFragment, new DispatchRunnable(23, backgroundFragment, item));
               return Unit.INSTANCE;
            }
         case 1:
            {
               PotCustomizeFragment potFragment = (PotCustomizeFragment) fragment;
               int flag = PotCustomizeFragment.FLAG_DEFAULT;
               // ActionRunnable gets 0 and 1 here and 2 in CustomizeItemTaskC, so each fragment
               // kind that uses it passes a different number.
               FragmentExtKt.showRewardedAdThen(potFragment, new ActionRunnable(0, potFragment, item));
               return Unit.INSTANCE;
            }
         default:
            {
               StarCustomizeFragment starFragment = (StarCustomizeFragment) fragment;
               int index = StarCustomizeFragment.INDEX;
               FragmentExtKt.showRewardedAdThen(starFragment, new ActionRunnable(1, starFragment, item));
               return Unit.INSTANCE;
            }
      }
   }
}
