/*
 * Returns the holder's factory result, cast to a TreeSet, on each call.
 */
package ad.session

import java.util.TreeSet

internal class SortedSetProvider(
    private val holder: SetHolder
) : () -> TreeSet<*> {
    override fun invoke(): TreeSet<*> = holder.setFactory() as TreeSet<*>
}
