package app.errors

/**
 * Because compareTo always returns 0, sorted sets and maps keep only one instance.
 */
abstract class ErrorComparable : Comparable<ErrorComparable> {

    // All instances compare as equal.
    final override fun compareTo(other: ErrorComparable): Int = FullScreenAdType.ERROR.compareTo(FullScreenAdType.ERROR)
}
