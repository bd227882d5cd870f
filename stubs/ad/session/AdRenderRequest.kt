// Stand-in for an ad SDK internal (render request and its presenter).
package ad.session

import android.content.Context
import errors.AdErrors

open class AdRenderRequest(@JvmField val result: Result, @JvmField val presenter: Presenter) {
    class Creative(@JvmField val hasTemplate: Boolean, @JvmField val templateUrl: String?, @JvmField val templateParams: String?)
    class State(@JvmField var creative: Creative?, @JvmField var started: Boolean, @JvmField val requestId: String?)
    class Result(@JvmField val state: State?)
    class Session(@JvmField val context: Context?)
    class Placement(@JvmField val id: String?)
    open class AssetCache { open fun hasAssets(creative: Creative): Boolean = true }
    open class TemplateLoader { open fun load(url: String, params: String, force: Boolean, callback: AdRenderCallback) {} }
    open class Presenter(@JvmField val session: Session, @JvmField val placement: Placement) {
        @JvmField var renderRequest: AdRenderRequest? = null
        @JvmField val assetCache = AssetCache()
        @JvmField val templateLoader = TemplateLoader()
        open fun onShowFailed(state: State, reason: AdErrors.AdErrorReason) {}
        open fun onLoadFailed(state: State, reason: AdErrors.AdErrorReason) {}
        open fun trackEvent(event: AdEvent) {}
        open fun render(state: State) {}
    }
}
