/*
 * Produces a dependency for a target object, picking one of thirteen numbered kinds or a fallback.
 * What target must be depends on kind: a Context, an Application, one of two ads host types, or a
 * particular fragment whose args or click handlers are used. Every branch casts target without a
 * check, so pairing a kind with the wrong target type throws ClassCastException. Some kinds build
 * new adapters or repositories, while others return the shared config loader or values read from a
 * fragment's args.
 */
package ads.preload.interstitial

import app.adapter.LanguageCategoryAdapter
import app.adapter.CustomizeItemAdapter
import app.adapter.ClickHandler2
import app.adapter.LanguageDescriptionAdapter
import app.ads.config.AdConfigLoader
import ads.events.AdsHost2
import ads.tracking.AdsHost
import android.app.Application
import android.content.Context
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.KeyboardPreviewV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment.OnCategoryClick
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategorySpaceLanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategorySpaceLanguageFragment.CategoryClickHandler
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment
import com.norridor.ui.fragment.language.CommonLanguageFragment
import com.norridor.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import app.ui2.PotCustomizeFragment
import app.ui2.StarCustomizeFragment
import app.ui2.UfoCustomizeFragment
import app.ui.FragmentCallbacks

internal class ProviderFactory(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ConfigRepository(target as Context)
            1 -> {
                val application = target as Application
                // The loader singleton is created from the application on first use, and this same
                // shared instance is returned after that.
                if (AdConfigLoader.instance == null) {
                    AdConfigLoader.instance = AdConfigLoader(application)
                }
                AdConfigLoader.instance!!
            }
            // Kinds 2 and 3 build the same thing and differ only in which host type the context
            // comes from.
            2 -> com.facebook.appevents.h_2((target as AdsHost).context)

            3 -> com.facebook.appevents.h_2((target as AdsHost2).context)

            // Kinds 4, 11, 12 and the fallback return a value read from a fragment's args rather
            // than building an object.
            4 -> (target as CreatePelsaRixFragment).args.value.countryCode

            // Each item click creates a fresh ClickHandler2 and invokes it with the clicked item;
            // kind 6 does the same for the star fragment with 5.
            5 -> CustomizeItemAdapter { ClickHandler2(target as PotCustomizeFragment, 3)(it) }

            6 -> CustomizeItemAdapter { ClickHandler2(target as StarCustomizeFragment, 5)(it) }

            // Unlike kinds 5 and 6, this adapter gets one FragmentCallbacks instance made up
            // front.
            7 -> CustomizeItemAdapter(FragmentCallbacks(target as UfoCustomizeFragment, 7))

            // The fragment's single category is wrapped into a one-element mutable list.
            8 -> qc.a_2(arrayOf<Any?>((target as KeyboardPreviewV2Fragment).category).toMutableList())

            9 -> LanguageCategoryAdapter(OnCategoryClick(target as ListCategoryPelsaRixFragment))

            10 -> LanguageDescriptionAdapter(CategoryClickHandler(target as ListCategorySpaceLanguageFragment))

            11 -> (target as PreviewSetWallpaperFragment).args.value.photo

            12 -> (target as CommonLanguageFragment).args.config

            else -> (target as CommonOnBoardingModuleFragment).args.value.config
        }
    }
}
