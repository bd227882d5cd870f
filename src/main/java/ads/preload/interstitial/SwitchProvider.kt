/*
 * Acts as a lazy value provider. Each instance pairs an owner object with a kind number, and
 * invoke casts the owner to the type that kind expects, then builds or reads the value. These
 * values include debug prefs, a notification store, a preferences file, fragment arguments, a view
 * model shared with a parent fragment, or a list adapter. A kind that does not match the owner's
 * real type throws ClassCastException at the cast.
 */
package ads.preload.interstitial

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStoreOwner
import app.adapter.TagItemAdapter
import app.adapter.FontTextAdapter
import app.adapter.LanguageCoverAdapter
import app.ads.config.AdDebugPrefs
import app.customize.FlowerCustomizeViewModel
import app.ui.FragmentCallbacks
import app.ui2.FlowerCustomizeBaseFragment
import app.ui2.CustomizeClickHandler
import app.ui2.FlowerTagCustomizeFragment
import app.ui2.TagCustomizeFragment
import com.braly.ads.ads.BralyConfigDebuggerActivity
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PelsaRixCategoryV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.KeyboardPreviewV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SpaceLanguageCategoryV2Fragment
import com.norridor.ui.fragment.language.CommonLanguageFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import notifications.NotificationHost
import notifications.NotificationStore
import notificationprefs.PrefsHost

internal class SwitchProvider(private val owner: Any, private val kind: Int) : () -> Any? {

    /**
     * Nothing is cached: every invoke builds a new object or reads the value again, so a caller
     * that needs one instance must keep the first result. Any kind outside 0–10 falls to the
     * CommonLanguageFragment branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> AdDebugPrefs(owner as BralyConfigDebuggerActivity)
        1 -> NotificationStore((owner as NotificationHost).context)
        // Opens the private SharedPreferences file PREF_NOTIFICATION_CONFIG through the host's
        // context.
        2 -> ((owner as PrefsHost).context.getSharedPreferences("PREF_NOTIFICATION_CONFIG", Context.MODE_PRIVATE))
        3 -> (owner as CreatePelsaRixFragment).args.value.category
        4 -> {
            val parentFragment = (owner as FlowerCustomizeBaseFragment).parentFragment
            var viewModel: FlowerCustomizeViewModel? = null
            // Without a parent fragment the result is null, so callers of kind 4 must handle a
            // missing view model.
            if (parentFragment != null) {
                // ViewModel dùng chung với fragment cha, lấy qua Koin
                val ownerProducer: () -> ViewModelStoreOwner = { parentFragment }
                val storeOwner = ownerProducer()
                val viewModelStore = storeOwner.viewModelStore
                // Creation extras come from the store owner when it is a ComponentActivity;
                // otherwise the parent fragment's defaults are used.
                val extras = (storeOwner as? ComponentActivity)?.defaultViewModelCreationExtras
                    ?: parentFragment.defaultViewModelCreationExtras
                val scope = parentFragment.getKoinScope()
                // Resolving against the parent's store gives every child fragment of that parent
                // the same FlowerCustomizeViewModel instance.
                viewModel = resolveViewModel(
                    FlowerCustomizeViewModel::class,
                    viewModelStore,
                    extras = extras,
                    scope = scope
                )
            }
            viewModel
        }
        // Each adapter gets a fresh callback wrapper around the owning fragment, so the adapter
        // reports back to that fragment.
        5 -> TagItemAdapter(FragmentCallbacks(owner as TagCustomizeFragment, 6))
        6 -> FontTextAdapter(CustomizeClickHandler(owner as FlowerTagCustomizeFragment, 0))
        7 -> LanguageCoverAdapter(
            PelsaRixCategoryV2Fragment.AdapterCallback(owner as PelsaRixCategoryV2Fragment)
        )
        8 -> (owner as KeyboardPreviewV2Fragment).args.value.category
        // Unlike kinds 3 and 8, which read args.value, this branch calls args() as a function to
        // get isSetWallpaper.
        9 -> (owner as ResultFlowerFragment).args().isSetWallpaper
        10 -> LanguageCoverAdapter(
            SpaceLanguageCategoryV2Fragment.AdapterCallback(owner as SpaceLanguageCategoryV2Fragment)
        )
        else -> (owner as CommonLanguageFragment).args.config
    }
}
