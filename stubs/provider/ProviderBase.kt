// Stand-in for a DI library's instance factory base: create runs the definition's factory.
package provider

import context.InstanceContext
import definition.Definition

abstract class ProviderBase<T>(@JvmField val definition: Definition) {
    @Suppress("UNCHECKED_CAST")
    open fun create(context: InstanceContext): T = definition.factory(context) as T

    abstract fun get(context: InstanceContext): T
}
