// Stand-in for a DI library's bean definition: the factory that builds an instance.
package definition

import context.Context2

open class Definition(@JvmField val factory: (Context2) -> Any?)
