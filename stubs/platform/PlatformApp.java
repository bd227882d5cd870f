// Stand-in for platform.PlatformApp: a renamed Firebase app handle.
package platform;

public class PlatformApp {
    public String identifier() { return ""; }
}
