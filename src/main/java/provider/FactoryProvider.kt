/*
 * Builds a fresh instance on every get by calling create.
 */
package provider

import context.InstanceContext
import definition.Definition

class FactoryProvider<T>(definition: Definition) : ProviderBase<T>(definition) {
    override fun get(context: InstanceContext): T {
        return create(context)
    }
}
