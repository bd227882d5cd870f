/*
 * Loads images into ImageViews with Glide: remote images come from a fixed base path with token
 * headers read from remote config, and a local resource can be loaded with a thumbnail request.
 * loadRemoteImage shows an optional progress indicator before the request and hides it from the
 * request listener. preloadRemoteImage issues the same kind of remote request with no view target,
 * scoped to the given context.
 */
package app.keyboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.config.RemoteConfigManagerFactory
import app.config.RemoteConfigManager
import androidx.core.content.ContextCompat
import statistics.AdStatistics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pelsarix.drawing.letter.keyboard.R

/**
 * This uses the same base path and headers as buildDataRequest, with the token taken from
 * the lazily made RemoteConfigManager.
 */
fun ImageView.loadRemoteImage(
    url: String,
    progressBar: CircularProgressIndicator? = null
) {
    // The indicator is shown before the request starts; a null indicator skips all indicator
    // handling.
    progressBar?.show()

    val configManager: RemoteConfigManager = AdStatistics.lazyFrom(RemoteConfigManagerFactory()).value
    val authToken = configManager.remoteConfig().getString("fl_access_token")
    val headers = LazyHeaders.Builder()
        .addHeader("Accept", "application/vnd.github.v3.raw")
        .addHeader("Authorization", "token $authToken")
        .build()
    // On failure the ic_error drawable takes the image's place; loaded images are center-cropped
    // to the view.
    Glide.with(this)
        .asDrawable()
        .load(
            GlideUrl(
                "https://raw.data.example/example-org/Air-Horn-Data/main/" + url,
                headers
            )
        ).error(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_error
            )
        ).centerCrop()
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // The indicator is hidden here and in onLoadFailed, so it clears whichever callback ends the
                // request.
                progressBar?.visibility = View.GONE
                // Returning false lets Glide set the drawable on the view itself.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                progressBar?.visibility = View.GONE
                // Returning false lets Glide go on to display the error drawable.
                return false
            }
        })
        .into(this)
}

fun ImageView.loadImageSized(sizedResId: Int) {
    val sizeRequest = Glide.with(this)
        .asDrawable()
        .fitCenter()
    // The resource id is the image loaded into this view, with sizeRequest attached as its
    // thumbnail request.
    Glide.with(this)
        .load(sizedResId)
        .thumbnail(sizeRequest)
        .into(this)
}

fun preloadRemoteImage(context: Context, url: String) {
    val configManager: RemoteConfigManager = AdStatistics.lazyFrom(RemoteConfigManagerFactory()).value
    val authToken: String = configManager.remoteConfig().getString("fl_access_token")
    val headers: LazyHeaders = LazyHeaders.Builder()
        .addHeader("Accept", "application/vnd.github.v3.raw")
        .addHeader("Authorization", "token $authToken")
        .build()

    // preload() fills Glide's caches with no view target, so a later load of the same url and
    // options may come from cache; the context, not a view, scopes the request.
    Glide.with(context)
        .load(GlideUrl("https://raw.data.example/example-org/Air-Horn-Data/main/" + url, headers))
        .preload()
}
