package app.errors

/** The error kind ErrorComparable compares by. */
enum class FullScreenAdType { ERROR }
