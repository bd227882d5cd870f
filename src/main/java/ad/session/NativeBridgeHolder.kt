/*
 * Keeps a deferred BridgeHandler that wraps the given components' handler.
 */
package ad.session

internal class NativeBridgeHolder(val androidComponent: AndroidComponents) {
  private val handler = unsafeLazy { BridgeHandler(androidComponent.handler) }
}
