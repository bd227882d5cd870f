/*
 * Supplier that builds a new RenderStateFactory around the shared SessionComponents on every call.
 */
package ad.session

class ComponentFactory(private val owner: SessionComponents) : () -> Any {
    override fun invoke(): Any = RenderStateFactory(owner)
}
