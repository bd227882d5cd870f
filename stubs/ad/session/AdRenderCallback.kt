// Stand-in for an ad SDK internal (template render callback).
package ad.session

open class AdRenderCallback(@JvmField val presenter: AdRenderRequest.Presenter, @JvmField val state: AdRenderRequest.State)
