// Stand-in for an ad SDK's screen orientation enum (the values DisplayUtils names).
package ad.session;

public enum ScreenOrientation {
    PORTRAIT, LANDSCAPE_LEFT, PORTRAIT_REVERSE, LANDSCAPE_RIGHT, PORTRAIT_LEFT, LANDSCAPE_REVERSE, PORTRAIT_RIGHT, LANDSCAPE
}
