/*
 * Sets up the process's shared services in a fixed order when the application is created. It
 * starts Koin with four modules, then starts Firebase and loads the Remote Config defaults. Next
 * it stores a new Configuration in AppConfigHolder and activates AppMetrica. If the Configuration
 * has an AppsFlyer key, it starts AppsFlyer and its ad-revenue module. Last, it installs the
 * AdStatistics implementation.
 */
package com.pelsarix.drawing.letter.keyboard

import app.ads.config.Configuration
import app.di.AppModule
import appconfig.AppConfigHolder
import attribution.ConversionListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import di.DataModule
import di.UiModule
import features.FeatureModule
import statistics.AdStatistics
import statisticsservice.AdStatisticsServices

import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Application: android.app.Application() {
    companion object {
        const val initialValue = 0
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@Application)
            modules(AppModule.appModule, DataModule.dataModule, UiModule.uiModule, FeatureModule.featureModule)
        }
        // Robolectric does not run the manifest's FirebaseInitProvider, so the app starts Firebase itself.
        FirebaseApp.initializeApp(this)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        AppConfigHolder.config = Configuration()
        val appMetricaConfig = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build()
        AppMetrica.activate(applicationContext, appMetricaConfig)
        // The Configuration was stored in AppConfigHolder a few steps above, so the non-null
        // assertion holds here.
        val config = AppConfigHolder.config!!
        // A null key skips the whole AppsFlyer block, so neither conversion tracking nor
        // ad-revenue reporting is started.
        config.appsflyerKey?.let {
            val appsflyer = AppsFlyerLib.getInstance()
            val isDebug = config.isDebug
            // The debug flag from the Configuration goes both to the conversion listener and to
            // AppsFlyer's debug logging.
            appsflyer.init(it, ConversionListener(isDebug), this)
            appsflyer.start(this)
            appsflyer.setDebugLog(isDebug)
            val builder = AppsFlyerAdRevenue.Builder(this).build()
            AppsFlyerAdRevenue.initialize(builder)
        }
        AdStatistics.instance = AdStatisticsServices()
    }
}
