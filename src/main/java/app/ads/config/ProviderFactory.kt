/*
 * Maps an integer kind to one of thirteen numbered factories plus a fallback, each casting the
 * single target to one fragment or helper type. Depending on the branch, invoke returns a list
 * adapter wired to fragment callbacks, a view model, a navigation argument, a preferences object,
 * a new TrackingPreferences, or Unit after showing a dialog. The pairing of kind and target is
 * fixed at construction and checked only by the casts inside invoke.
 */
package app.ads.config

import app.adapter.ColorAdapter
import app.adapter.CustomizeItemAdapter
import app.adapter.TagItemAdapter
import app.adapter.LanguageAdapter
import app.adapter.LanguageFlagAdapter
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.FragmentCallbacks
import com.pelsarix.drawing.letter.keyboard.ui.fragment.LanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.TrendingPreviewFragment
import com.norridor.ui.fragment.language.CommonLanguageFragment
import ads.preload.interstitial.LazyFactory
import android.content.Context
import app.ui2.CloudCustomizeFragment
import app.ui2.BackgroundCallback
import app.ui2.BackgroundCustomizeFragment
import app.ui2.RocketCustomizeFragment
import app.ui2.CustomizeBaseFragment
import app.ui2.FlowerTagCustomizeFragment
import app.ui2.LazyCacheSupplier
import app.ui2.MilkyWayCustomizeFragment
import app.ui2.PreviewWallpaperSupplier
import app.ui2.ResultFlowerSettingsSupplier
import app.ui2.TagCustomizeCallback
import app.ui2.TagCustomizeFragment
import app.dialogs.WallpaperSuccessDialog
import app.dispatch2.DispatchingFunction
import app.keyboard.showDialogSafely
import tracking.TrackingPreferences
import app.customize.CustomizeViewModel
import app.ui2.FragmentCallback
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

// Produces a different value depending on kind, using target as the receiver.
class ProviderFactory(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Nothing is cached: each call casts target for the current kind and builds a new result, and
     * a target of the wrong type throws ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> {
                val fragment = target as RocketCustomizeFragment
                CustomizeItemAdapter(DispatchingFunction(fragment, 3))
            }
            // Kinds 2, 4 and 7 each build a ColorAdapter from a fragment-bound supplier and a
            // callback object.
            2 -> {
                val fragment = target as BackgroundCustomizeFragment
                val onColor = BackgroundCallback(fragment, 1)
                val onItem = LazyFactory(fragment, 5)
                ColorAdapter(onItem as () -> Unit, onColor)
            }
            3 -> {
                val fragment = target as CloudCustomizeFragment
                CustomizeItemAdapter(FragmentCallback(fragment, 0))
            }
            4 -> {
                val fragment = target as MilkyWayCustomizeFragment
                val callbacks = FragmentCallbacks(fragment, 4)
                val supplier = ResultFlowerSettingsSupplier(fragment, 1)
                ColorAdapter(supplier as () -> Unit, callbacks)
            }
            // Returns null when the fragment has no parent; otherwise resolves the view model in
            // the store of the owner produced from the parent, with that owner's default creation
            // extras when it supplies any, the parent's otherwise, and the parent's Koin scope.
            5 -> {
                val fragment = target as CustomizeBaseFragment
                val parent = fragment.parentFragment
                var viewModel: CustomizeViewModel? = null
                if (parent != null) {
                    val owner = CustomizeBaseFragment.ParentOwnerProducer(parent).invoke() as ViewModelStoreOwner
                    val viewModelStore = owner.viewModelStore
                    val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: parent.defaultViewModelCreationExtras
                    val scope = parent.getKoinScope()
                    // No key, qualifier or parameters are passed, so the view model is looked up
                    // in that store by its class alone.
                    viewModel = resolveViewModel(
                        CustomizeViewModel::class, viewModelStore, null, extras, null, scope, null
                    )
                }
                viewModel
            }
            6 -> {
                val fragment = target as TagCustomizeFragment
                TagItemAdapter(TagCustomizeCallback(fragment, 1))
            }
            7 -> {
                val fragment = target as FlowerTagCustomizeFragment
                val dispatcher = DispatchingFunction(fragment, 10)
                val supplier = LazyCacheSupplier(fragment, 1)
                ColorAdapter(supplier as () -> Unit, dispatcher)
            }
            8 -> {
                val fragment = target as LanguageFragment
                // A bound reference, so clicks go to this fragment instance.
                LanguageAdapter(fragment::onItemClick)
            }
            9 -> {
                val fragment = target as PreviewKeyboardFragment
                LanguageFlagAdapter(fragment.KeyboardItemClick())
            }
            // Shows a dialog as a side effect and yields Unit; the dismissal callback is set
            // before showing so it is in place for any dismissal.
            10 -> {
                val fragment = target as PreviewSetWallpaperFragment
                val onDismiss = PreviewWallpaperSupplier(fragment, 1)
                val dialog = WallpaperSuccessDialog()
                dialog.onDismissed = onDismiss as () -> Unit
                fragment.showDialogSafely(dialog)
                Unit
            }
            11 -> {
                val fragment = target as ResultFlowerFragment
                fragment.args().isFrom
            }
            12 -> {
                val fragment = target as TrendingPreviewFragment
                // Unlike case 11, which calls args(), this reads a Lazy through value,
                // initializing it on first use.
                fragment.args.value.trendingTheme
            }
            13 -> {
                val trackingPreferences = target as TrackingPreferences
                // Opens the private preferences file "TrackingSharePref" with the context held by
                // the TrackingPreferences.
                trackingPreferences.context.getSharedPreferences("TrackingSharePref", Context.MODE_PRIVATE)
            }
            else -> {
                // Every other kind, including 0, lands here; requireContext throws
                // IllegalStateException when the fragment is not attached.
                val fragment = target as CommonLanguageFragment
                TrackingPreferences(fragment.requireContext())
            }
        }
    }
}
