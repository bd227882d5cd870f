/*
 * Loads one piece of configuration, picked by the integer given at construction, as a Callable so
 * a caller can run it on another thread. Type 0 gives the application cache directory. Types 1 to
 * 6 each read one Firebase Remote Config string and decode it with Moshi as a JSON array of model
 * objects. Any other type gives the default Formats instance. The result is untyped, so callers
 * must cast it to match the type they asked for.
 */
package app.keyboard.config

import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import format.Formats
import java.util.concurrent.Callable

/**
 * type picks the branch in call. There is no other state, so one instance can be called again and
 * reads the Remote Config values current at that moment.
 */
class ConfigLoader(@JvmField val type: Int) : Callable<Any?> {

    override fun call(): Any? {
        // Fallback for the list branches: it is returned unchanged when the config string is empty
        // or decodes to JSON null.
        var items: List<*> = emptyList<Any?>()
        var value = ""
        when (type) {
            0 -> {
                return AppContextHolder.applicationContext.cacheDir
            }
            // Example: if list_background holds an array of two objects, the result is a
            // two-element list of CustomizeItem. If the key has no value, getString gives an empty
            // string and the empty list comes back.
            1 -> {
                value = FirebaseRemoteConfig.getInstance().getString("list_background")
                if (value.length != 0) {
                    val listType = Types.newParameterizedType(List::class.java, CustomizeItem::class.java)
                    // A new Moshi is built on every call, so no adapter is cached between calls.
                    // KotlinJsonAdapterFactory lets it build Kotlin classes through reflection.
                    val builder = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    // Malformed JSON or mismatched fields make fromJson throw. Nothing here
                    // catches it, so the exception leaves call, and a Future running this task
                    // fails with it.
                    val list = builder.build()
                        .adapter<List<*>>(listType, Util.NO_ANNOTATIONS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            2 -> {
                value = FirebaseRemoteConfig.getInstance().getString("list_color_text")
                if (value.length != 0) {
                    val listType = Types.newParameterizedType(List::class.java, ColorBackgroundAndText::class.java)
                    val builder = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    val list = builder.build()
                        .adapter<List<*>>(listType, Util.NO_ANNOTATIONS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            3 -> {
                value = FirebaseRemoteConfig.getInstance().getString("keyboard_preview")
                if (value.length != 0) {
                    // Only the element type, KeyboardPreview, differs from the other list
                    // branches.
                    val listType = Types.newParameterizedType(List::class.java, KeyboardPreview::class.java)
                    val builder = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    val list = builder.build()
                        .adapter<List<*>>(listType, Util.NO_ANNOTATIONS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            4 -> {
                value = FirebaseRemoteConfig.getInstance().getString("list_color_background")
                if (value.length != 0) {
                    val listType = Types.newParameterizedType(List::class.java, ColorBackgroundAndText::class.java)
                    val builder = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    val list = builder.build()
                        .adapter<List<*>>(listType, Util.NO_ANNOTATIONS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            5 -> {
                value = FirebaseRemoteConfig.getInstance().getString("list_color_text")
                if (value.length != 0) {
                    val listType = Types.newParameterizedType(List::class.java, ColorBackgroundAndText::class.java)
                    val builder = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    val list = builder.build()
                        .adapter<List<*>>(listType, Util.NO_ANNOTATIONS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            6 -> {
                value = FirebaseRemoteConfig.getInstance().getString("list_image_tag")
                if (value.length != 0) {
                    val listType = Types.newParameterizedType(List::class.java, CustomizeItem::class.java)
                    val builder = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    val list = builder.build()
                        .adapter<List<*>>(listType, Util.NO_ANNOTATIONS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            else -> {
                val defaultModule = Formats.defaultModule
                // Every type outside 0 to 6, negatives included, lands here and returns an object
                // that is not a list.
                return Formats.Default.instance
            }
        }
    }
}
