/*
 * BOTH ORs both flags into one bitmask, so one WallpaperManager call sets home and lock screens.
 */
package com.pelsarix.drawing.letter.keyboard.data.model

import android.app.WallpaperManager

/** Which screens a wallpaper goes to; flags are WallpaperManager's. */
enum class WallpaperMode(val flags: Int) {
    BOTH(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK),
    HOME(WallpaperManager.FLAG_SYSTEM),
    LOCK(WallpaperManager.FLAG_LOCK)
}
