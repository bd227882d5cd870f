// Host stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, absent from android-all 35.
package android.app.wallpaper;

/**
 * Has no members; only its name needs to resolve.
 */
public final class WallpaperDescription {
}
