/*
 * Checks that SingletonProvider returns one instance on every get, while FactoryProvider builds a
 * new one each time.
 */
package provider

import context.InstanceContext
import definition.Definition
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class ProvidersTest {
    @Test
    fun singletonBuildsOnceFactoryEveryTime() {
        // Any() makes a new object on every call, so sameness shows whether a result was reused.
        val definition = Definition { Any() }
        val context = InstanceContext()
        val single = SingletonProvider<Any>(definition)
        assertSame(single.get(context), single.get(context))
        val factory = FactoryProvider<Any>(definition)
        assertNotSame(factory.get(context), factory.get(context))
    }
}
