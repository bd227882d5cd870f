// Stand-in for an AndroidX activity-result internal (result callback).
package app.result

fun interface ResultCallback<T> { fun onActivityResult(value: T) }
