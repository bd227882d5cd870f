/*
 * Caches the first instance it creates and returns that same instance on later calls.
 */
package provider

import context.InstanceContext
import definition.Definition

class SingletonProvider<T>(definition: Definition) : ProviderBase<T>(definition) {

    @JvmField
    var instance: T? = null

    /**
     * Once an instance is cached, create returns it instead of building another.
     */
    override fun create(context: InstanceContext): T {
        return when (instance) {
            null -> super.create(context)

            else -> instance ?: error("Single instance created couldn't return value")
        }
    }

    override fun get(context: InstanceContext): T {
        // The lock on this lets only one of several concurrent first calls create the instance.
        synchronized(this) {
            if (instance == null) {
                instance = create(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }
}
