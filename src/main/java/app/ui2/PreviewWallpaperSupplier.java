package app.ui2;

import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Type 0 supplies the photo from the fragment's args. Any other type sets the wallpaper and
 * returns Unit.INSTANCE.
 */
public final class PreviewWallpaperSupplier implements Function0<Object> {
   public final int type;
   public final PreviewSetWallpaperFragment fragment;

   public PreviewWallpaperSupplier(PreviewSetWallpaperFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      int type = this.type;
      PreviewSetWallpaperFragment fragment = this.fragment;
      switch (type) {
         case 0:
            {
               int defaultIndex = PreviewSetWallpaperFragment.DEFAULT_INDEX;
               // The args lazy must yield PreviewSetWallpaperFragmentArgs, or the cast fails.
               return ((PreviewSetWallpaperFragmentArgs) fragment.getArgs().getValue()).getPhoto();
            }
         default:
            {
               int defaultIndex = PreviewSetWallpaperFragment.DEFAULT_INDEX;
               fragment.navigateToSetWallpaper();
               return Unit.INSTANCE;
            }
      }
   }
}
