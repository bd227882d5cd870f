// Stand-in for a myTarget SDK internal (bits of the native-ad components in use).
package ads;

public final class UsageFlags {
    public static int flags;
}
