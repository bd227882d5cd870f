/*
 * Supplies a value for MilkyWayCustomizeFragment chosen by type. Type 0 returns a new
 * CustomizeAdapter built from a LazyFactory with 7 and a CustomizeEventHandler with 1, both bound
 * to the fragment. Any other type shows a ColorPickerDialog through showDialogSafely and returns
 * Unit.INSTANCE.
 */
package app.ui2;

import app.adapter.CustomizeAdapter;
import app.dialogs.ColorPickerDialog;
import app.keyboard.FragmentExtKt;
import ads.preload.interstitial.LazyFactory;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResultFlowerSettingsSupplier implements Function0<Object> {
   public final int type;
   public final MilkyWayCustomizeFragment fragment;

   public ResultFlowerSettingsSupplier(MilkyWayCustomizeFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      MilkyWayCustomizeFragment fragment = this.fragment;
      switch (type) {
         case 0:
            {
               int defaultType = MilkyWayCustomizeFragment.DEFAULT_TYPE;
               CustomizeEventHandler eventHandler = new CustomizeEventHandler(fragment, 1);
               LazyFactory callback = new LazyFactory(fragment, 7);
               // Built anew on each invoke, so a caller that needs a single adapter has to keep
               // the result.
               return new CustomizeAdapter(callback, eventHandler);
            }
         default:
            {
               int defaultType = MilkyWayCustomizeFragment.DEFAULT_TYPE;
               int defaultIndex = ColorPickerDialog.DEFAULT_INDEX;
               // The dialog gets its own CustomizeEventHandler with 2, separate from the adapter's
               // handler with 1.
               FragmentExtKt.showDialogSafely(fragment, ColorPickerDialog.Factory.newInstance(new CustomizeEventHandler(fragment, 2)));
               return Unit.INSTANCE;
            }
      }
   }
}
