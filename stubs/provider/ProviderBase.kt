// Stand-in for a DI library's instance factory base: create runs the definition's factory.
package provider

import context.Context2
import definition.Definition

abstract class ProviderBase<T>(@JvmField val definition: Definition) {
    @Suppress("UNCHECKED_CAST")
    open fun create(context: Context2): T = definition.factory(context) as T

    abstract fun get(context: Context2): T
}
