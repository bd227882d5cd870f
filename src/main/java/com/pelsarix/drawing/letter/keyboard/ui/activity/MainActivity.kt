/*
 * Hosts the navigation graph, applies the user's saved language before any view exists, and keeps
 * the ad and IronSource SDKs in step with the activity lifecycle. attachBaseContext sets the
 * locale from a language id read through a lazily resolved Koin Preferences, so that lookup runs
 * before onCreate. onCreate then binds navController from the fragment container, and both
 * navigation callbacks depend on that having worked. onPause and onResume each make sure a shared
 * AdManager exists before forwarding the event to IronSource.
 */
package com.pelsarix.drawing.letter.keyboard.ui.activity

import ads.preload.interstitial.AdManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.ironsource.mediationsdk.IronSource
import listener.DestinationNavigator
import org.koin.android.ext.android.getKoinScope
import prefs.Preferences
import app.media.WrappedContext
import app.config.Config
import app.content.AppPrefsHolder
import app.content.MarkFirstOpenTask
import v8.OBListener
import java.util.Locale

class MainActivity : AppCompatActivity(), DestinationNavigator, OBListener {
    private lateinit var navController: NavController
    /**
     * Resolved on first use, which happens inside attachBaseContext, so it cannot depend on
     * anything set up in onCreate.
     */
    private val preferences: Preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(Preferences::class, null, null)
    }
    override fun navigateToDestination() {
        navController.navigate(R.id.editTextFragment, null, null)
    }

    /** Onboarding is done: it is not shown again, and the user goes home. */
    override fun onComplete() {
        MarkFirstOpenTask(AppPrefsHolder(preferences)).run()
        try {
            navController.navigate(if (Config.isEnabled("enable_home_v2")) R.id.homeFragmentV2 else R.id.homeFragment)
        } catch (e: Exception) {
            // As in navigateSafely: a destination that cannot open is only logged.
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The stored id maps to a Language whose countryCode becomes the locale's language tag;
        // LocaleList.setDefault also changes the process-wide default, not only this activity's.
        val languageCode = preferences.getIdLanguage()

        val language = Language.getLanguageById(languageCode).countryCode

        val newLocale = Locale(language)
        val resources = newBase.resources
        val configuration = resources.configuration

        LocaleList.setDefault(LocaleList(newLocale))
        configuration.setLocales(LocaleList(newLocale))

        val contextResult: Context
        // From API 25 a new configured context is built; older devices have their resources
        // updated in place and keep the original context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            contextResult = newBase.createConfigurationContext(configuration)
        } else {
            resources.updateConfiguration(configuration, resources.displayMetrics)
            contextResult = newBase
        }

        super.attachBaseContext(WrappedContext(contextResult))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        try {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            navController = navHostFragment.navController
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Also done in onResume, so whichever lifecycle call runs first creates the shared
        // manager.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        IronSource.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        IronSource.onResume(this)
    }
}
