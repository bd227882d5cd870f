// Stand-in for a DI library's bean definition: the factory that builds an instance.
package definition

import context.InstanceContext

open class Definition(@JvmField val factory: (InstanceContext) -> Any?)
