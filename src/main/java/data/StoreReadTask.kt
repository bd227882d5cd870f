/*
 * call returns getAll's map of every stored key and value, which callers must not modify.
 */
package data

import prefs.Preferences
import java.util.concurrent.Callable

/** Reads the stored settings off the main thread. */
class StoreReadTask(private val store: Preferences) : Callable<Map<String, *>> {
    override fun call(): Map<String, *> = store.sharedPreferences.all
}
