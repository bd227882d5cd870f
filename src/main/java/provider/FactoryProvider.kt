package provider

import context.Context2
import definition.Definition

class FactoryProvider<T>(definition: Definition) : ProviderBase<T>(definition) {
    /**
     * Every call builds a new instance; nothing is cached.
     */
    override fun get(context: Context2): T {
        return create(context)
    }
}
