// Stand-in for a DI library's instance context: what a definition builds its instance in.
package context

open class InstanceContext
