package app.ui2;

import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment;

import callback.Action;
import core.VoidValue;

/**
 * Type 0 supplies the photo from the fragment's args. Any other type sets the wallpaper and
 * returns VoidValue.INSTANCE.
 */
public final class PreviewWallpaperSupplier implements Action {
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
               // The viewModel lazy must yield PreviewSetWallpaperFragmentArgs, or the cast fails.
               return ((PreviewSetWallpaperFragmentArgs) fragment.viewModel.getValue()).photo;
            }
         default:
            {
               int defaultIndex = PreviewSetWallpaperFragment.DEFAULT_INDEX;
               fragment.setWallpaper();
               return VoidValue.INSTANCE;
            }
      }
   }
}
