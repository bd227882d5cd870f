// Stand-in for the app's content server (the data repository whose paths the image fields hold):
// serves each path under the server's base from the app's assets folder data/, through Glide.
package dataserver

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.module.GlideModule
import java.io.IOException
import java.io.InputStream

class DataServerModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.prepend(GlideUrl::class.java, InputStream::class.java, Factory(context.assets))
    }

    class Factory(private val assets: AssetManager) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = Loader(assets)
        override fun teardown() {}
    }

    class Loader(private val assets: AssetManager) : ModelLoader<GlideUrl, InputStream> {
        override fun handles(model: GlideUrl) = Uri.parse(model.toStringUrl()).host in HOSTS

        /**
         * Unlike the real server, which answers over HTTP, everything after the first /main/
         * becomes an asset path under data/. A URL without /main/ keeps its whole text, since
         * substringAfter then returns the input.
         */
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(model, Fetcher(assets, "data/" + model.toStringUrl().substringAfter("/main/")))
    }

    class Fetcher(private val assets: AssetManager, private val path: String) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                stream = assets.open(path)
                callback.onDataReady(stream)
            } catch (e: IOException) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            stream?.close()
        }

        override fun cancel() {}
        override fun getDataClass() = InputStream::class.java
        override fun getDataSource() = DataSource.LOCAL
    }

    companion object {
        /** The two bases the app's loaders put in front of a data path. */
        val HOSTS = setOf("raw.data.example", "raw.githubusercontent.com")
    }
}
