/*
 * Static Android display and file helpers that share no state. One maps the default display's
 * rotation and shape to a ScreenOrientation value. One gathers every file under a directory tree.
 * One tests whether an activity window's background is missing or, on API level 26 with a newer
 * target SDK, not fully opaque.
 */
package app.display;

import ad.session.ScreenOrientation;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.util.ArrayList;

public final class DisplayUtils {
    /**
     * Returns PORTRAIT without reading the display when the context, the window manager or the
     * default display is null.
     */
    public static ScreenOrientation getScreenOrientation(Context context) {
        WindowManager windowManager;
        Display display;
        int rotation;
        int width;
        int height;
        boolean deviceWidth;
        ScreenOrientation orientation = ScreenOrientation.PORTRAIT;
        if (context == null) {
            return orientation;
        }

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (windowManager == null) {
            return orientation;
        }

        display = windowManager.getDefaultDisplay();

        if (display == null) {
            return orientation;
        }

        rotation = display.getRotation();
        width = display.getWidth();
        height = display.getHeight();

        // This is true when the screen is taller than wide. On a square screen the tie goes to the
        // configuration, which counts as portrait unless it reports landscape. Example: 1080 by
        // 1920 gives true.
        deviceWidth = width == height ? context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE : width < height;

        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180)
                && deviceWidth
                || (rotation == Surface.ROTATION_90
                || rotation == Surface.ROTATION_270)
                && !deviceWidth) {
            // Reached for rotation 0 or 180 with a tall screen, or 90 or 270 with a wide one.
            // Example: rotation 90 at 1920 by 1080 gives a false flag and so LANDSCAPE_LEFT.
            switch (rotation) {
                case Surface.ROTATION_90:
                    orientation = ScreenOrientation.LANDSCAPE_LEFT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ScreenOrientation.PORTRAIT_REVERSE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ScreenOrientation.LANDSCAPE_RIGHT;
                    break;
                case Surface.ROTATION_0:
                default:
                    orientation = ScreenOrientation.PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape:
        else {
            // Reached for rotation 0 or 180 on a wide screen, or 90 or 270 on a tall one. Example:
            // rotation 0 at 1280 by 800 gives LANDSCAPE. Unknown rotation values also land on
            // LANDSCAPE.
            switch (rotation) {
                case Surface.ROTATION_90:
                    orientation = ScreenOrientation.PORTRAIT_LEFT;
                    break;
                case Surface.ROTATION_180:
                    orientation = ScreenOrientation.LANDSCAPE_REVERSE;
                    break;
                case Surface.ROTATION_270:
                    orientation = ScreenOrientation.PORTRAIT_RIGHT;
                    break;
                case Surface.ROTATION_0:
                default:
                    orientation = ScreenOrientation.LANDSCAPE;
                    break;
            }
        }

        return orientation;
    }

    /**
     * Walks subdirectories depth-first and returns plain files only. Any file named .nomedia is
     * dropped, and directories themselves are never added. When listFiles returns null, as it does
     * for a non-directory or a read error, that level adds nothing.
     */
    public static ArrayList collectFiles(File dir) {
        ArrayList collectedFiles = new ArrayList();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && !file.getName().equals(".nomedia")) {
                    collectedFiles.add(file);
                } else if (file.isDirectory()) {
                    collectedFiles.addAll(collectFiles(file));
                }
            }
        }
        return collectedFiles;
    }

    /**
     * Returns true when the window, decor view or background is null. Otherwise it returns true
     * only on API level 26, with targetSdkVersion above 26 and a background alpha other than 255.
     * Example: any other API level with a background present gives false.
     */
    public static boolean isWindowTransparent(Activity activity) {
        return activity.getWindow() == null || activity.getWindow().getDecorView() == null
                || activity.getWindow().getDecorView().getBackground() == null
                || Build.VERSION.SDK_INT == 26 && activity.getApplicationInfo().targetSdkVersion > 26
                && activity.getWindow().getDecorView().getBackground().getAlpha() != 255;
    }
}
