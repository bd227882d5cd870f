/*
 * Serves a self-hosted native ad that promotes one app from a JSON recommendation list read
 * through LazyCoreHolder. load fills apps and, as a side effect, selectedApp. bind must run after
 * load, because it hides the view whenever selectedApp is null. The companion helpers share one
 * test of being installed: the package manager returns a launch intent for the package.
 */
package app.ads.nativead

import adloader.NativeAdLoader.NativeAdLoadCallback
import adsource.NativeAdSource
import app.analytics.logEvent as track
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.braly.ads.NativeAdView
import com.braly.ads.ads.braly.NativeApp
import com.bumptech.glide.Glide
import com.pelsarix.drawing.letter.keyboard.R
import com.google.gson.Gson
import app.dispatch2.LazyCoreHolder

class NativeAdController(
    val preferredPackage: String?,
    val preferInstalled: Boolean
) : NativeAdSource {

    var apps: List<NativeApp>? = null
    var selectedApp: NativeApp? = null

    /**
     * Runs fetchRecommendations synchronously on the caller's thread and reports onLoaded even
     * when nothing was selected. Any exception, including random() on an empty list, becomes
     * onFailed, and this is returned in both cases.
     */
    @SuppressLint("CheckResult")
    override fun load(context: Context, callback: NativeAdLoadCallback): NativeAdSource {
        try {
            apps = fetchRecommendations(context)
            callback.onLoaded(this)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            callback.onFailed()
        }
        return this
    }

    override fun bind(viewAd: NativeAdView) {
        // selectedApp is a var, so it is copied to a local to let the null check smart-cast app
        // for the rest of the method.
        val app = selectedApp
        if (preferredPackage == null || app == null) {
            // GONE, so the slot takes no layout space.
            viewAd.setVisibility(View.GONE)
            return
        }

        // Set icon
        if (viewAd.i != null) {
            Glide.with(viewAd.i).`as`(Drawable::class.java).load(app.iconUrl).into(viewAd.i)
        }

        // Set headline
        if (viewAd.c != null) {
            viewAd.c.setText(app.title)
        }

        // Set body
        if (viewAd.d != null) {
            viewAd.d.setText(app.description)
        }

        // Set subhead
        if (viewAd.h != null) {
            viewAd.h.setText(app.description)
        }

        // Set image/media
        if (viewAd.k != null) {
            // A fresh ImageView is built on every bind and the container is cleared first, so
            // rebinding replaces the previous cover instead of stacking another one.
            val image = ImageView(viewAd.getContext())
            Glide.with(image).`as`(Drawable::class.java).load(app.coverUrl).into(image)
            viewAd.k.removeAllViews()
            viewAd.k.addView(image)
        }

        // Set call to action
        if (viewAd.j != null) {
            viewAd.j.setText(viewAd.getContext().getString(R.string.install_app))
            viewAd.j.setOnClickListener(InstallClickListener(viewAd, this, app))
        }

        // Set rating
        if (viewAd.g != null) {
            viewAd.g.setRating(app.rate)
        }

        // Set click listener for the entire view
        viewAd.setOnClickListener(ViewClickListener(viewAd, this, app))

        // The view is shown only after every field is filled.
        viewAd.setVisibility(View.VISIBLE)
    }

    /**
     * Parses the recommendations string into NativeApp entries, sets selectedApp as a side effect
     * and returns every parsed entry, not only the eligible ones.
     */
    fun fetchRecommendations(context: Context): List<NativeApp> {
        val configManager = LazyCoreHolder().core
        val recommendationsJson = configManager.getString("recommendations")
        // With nothing stored it returns early and leaves selectedApp untouched, so bind keeps
        // hiding the view unless an earlier call chose an app.
        if (recommendationsJson.length == 0) {
            return emptyList()
        }
        var listOfApps: List<NativeApp> = emptyList()
        try {
            // Malformed JSON, or a null result failing the !! check, throws into the empty catch
            // and leaves listOfApps empty.
            val parsedApps = Gson().fromJson(recommendationsJson, Array<NativeApp>::class.java)
            listOfApps = parsedApps!!.toList()
        } catch (e: Exception) { /* Invalid JSON */
        }        // Check if preferred package is installed
        // When the preferred package can be launched, only entries that cannot be launched are
        // eligible. For example, if A is launchable and B is not, selectedApp becomes B; if every
        // entry is launchable, it becomes null and bind hides the view.
        if (isInstalled(context, preferredPackage.orEmpty())) {
            val toLoad = listOfApps.filter { app ->
                return@filter !isInstalled(context, app.packageName);
            }
            selectedApp = toLoad.firstOrNull()
        } else selectedApp = if (preferInstalled) {
            if (allInstalled(context, listOfApps)) {
                listOfApps.firstOrNull { it.packageName == preferredPackage } ?: listOfApps.random()
            } else {
                listOfApps.firstOrNull { it.packageName == preferredPackage } ?: listOfApps.random()
            }
        } else {
            if (allInstalled(context, listOfApps)) {
                listOfApps.random()
            } else {
                listOfApps.random()
            }
        }
        return listOfApps
    }

    companion object {

        @JvmStatic
        fun openOrInstall(view: NativeAdView, app: NativeApp) {
            if (isInstalled(view.getContext(), app.packageName)) {
                view.getContext().track("open_app_name_installed", mapOf("param" to app.packageName))
                val context = view.getContext()
                try {
                    context.startActivity(context.packageManager.getLaunchIntentForPackage(app.packageName))
                } catch (e: Exception) {
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            } else {
                val context = view.getContext()
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse("market://details?id=" + app.packageName))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Logged even when startActivity threw and the store page never opened.
                view.getContext().track("open_app_name_in_store", mapOf("param" to app.packageName))
            }
        }

        /**
         * A package counts as installed only if it has a launch intent, so an installed app
         * without a launcher activity counts as absent; any exception yields false.
         */
        @JvmStatic
        fun isInstalled(context: Context, packageName: String): Boolean {
            return try {
                val packageManager = context.packageManager
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                launchIntent != null
            } catch (e: Exception) {
                false
            }
        }

        /**
         * True when every entry has a launch intent, and also for an empty list; unlike
         * isInstalled, it does not catch exceptions.
         */
        @JvmStatic
        fun allInstalled(context: Context, apps: List<NativeApp>): Boolean {
            val installedApps = apps.filter { app ->
                context.getPackageManager().getLaunchIntentForPackage(app.packageName) != null
            }
            return installedApps.size == apps.size
        }
    }
}
