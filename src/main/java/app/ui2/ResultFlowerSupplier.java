package app.ui2;

import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment;
import adapter.TrendingAdapter;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 returns the navigation args. Any other type builds a new TrendingAdapter on
 * every call, wired to a TrendingClickHandler for the fragment.
 */
public final class ResultFlowerSupplier implements Function0<Object> {
   public final int type;
   public final ResultFlowerFragment fragment;

   public ResultFlowerSupplier(ResultFlowerFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      ResultFlowerFragment fragment = this.fragment;
      switch (type) {
         case 0:
            {
               int defaultIndex = ResultFlowerFragment.DEFAULT_INDEX;
               return fragment.args();
            }
         default:
            {
               int defaultIndex = ResultFlowerFragment.DEFAULT_INDEX;
               return new TrendingAdapter(new ResultFlowerFragment.TrendingClickHandler(fragment));
            }
      }
   }
}
