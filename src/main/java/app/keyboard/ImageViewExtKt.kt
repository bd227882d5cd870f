package app.keyboard

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.config.DispatchFactory
import app.config.RemoteConfigManager
import app.remote.RemoteConfigProvider
import app.stats.AdStatistics
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * This uses the same base path and headers as buildDataRequest, with the token taken from
 * RemoteConfigProvider.
 */
fun ImageView.loadRemoteImage(
    url: String,
    progressBar: CircularProgressIndicator? = null
) {
    progressBar?.show()

    val configManager: RemoteConfigManager = RemoteConfigProvider.instance()
    val authToken = configManager.remoteConfig().getString("fl_access_token")
    val headers = LazyHeaders.Builder()
        .addHeader("Accept", "application/vnd.github.v3.raw")
        .addHeader("Authorization", "token $authToken")
        .build()
    Glide.with(this)
        .asDrawable()
        .load(
            GlideUrl(
                "https://raw.data.example/example-org/Air-Horn-Data/main/" + url,
                headers
            )
        ).m(
            H.a_2.getDrawable(
                context,
                R.drawable.ic_error
            )
        ).g()
        .F(object : RequestListener<Drawable> {
            override fun b(
                resource: Drawable?,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource
            ) {
                // The indicator is hidden here and in g, so it clears whichever callback ends the
                // request.
                progressBar?.visibility = View.GONE
            }

            override fun g(
                e: GlideException?,
                target: Target<Drawable>
            ) {
                // This callback receives the GlideException and also hides the indicator.
                progressBar?.visibility = View.GONE
            }
        })
        .into(this)
}

/**
 * The resource id loads with sizeRequest passed as its thumbnail request.
 */
fun ImageView.loadImageSized(sizedResId: Int) {
    val sizeRequest = Glide.with(this)
        .asDrawable()
        .s()
    Glide.with(this)
        .load(sizedResId)
        .thumbnail(sizeRequest)
        .into(this)
}

/**
 * This warms Glide's cache with the same URL and headers as loadRemoteImage, so a later display of
 * that path can reuse it.
 */
fun preloadRemoteImage(context: Context, url: String) {
    val configManager: RemoteConfigManager = AdStatistics.lazyFrom(DispatchFactory()).value
    val authToken: String = configManager.remoteConfig().getString("fl_access_token")
    val headers: LazyHeaders = LazyHeaders.Builder()
        .addHeader("Accept", "application/vnd.github.v3.raw")
        .addHeader("Authorization", "token $authToken")
        .build()

    Glide.with(context)
        .load(GlideUrl("https://raw.data.example/example-org/Air-Horn-Data/main/" + url, headers))
        .preload()
}
