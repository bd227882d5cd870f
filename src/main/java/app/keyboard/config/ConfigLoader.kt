package app.keyboard.config

import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import app.dispatch2.LazyCoreHolder
import defaults.FallbackList
import format.Formats
import json.JsonMapper
import json.TypeFactory
import jsonsetup.MapperFactory
import jsonutil.JsonTypes
import remote.RemoteConfigManager
import remoteconfig.ParameterHandler
import java.util.concurrent.Callable

/**
 * Result depends on type: 0 gives the cache directory, 1 to 6 each read one remote config key and
 * parse it as a JSON list, and any other value gives Formats.Default.instance.
 */
class ConfigModule(@JvmField val type: Int) : Callable<Any?> {

    override fun call(): Any? {
        // Returned unchanged whenever no value is found, the value is empty, or parsing yields
        // null.
        var items: List<*> = FallbackList.items
        // Stays empty when neither an active nor a default value exists, which skips parsing.
        var value = ""
        when (type) {
            0 -> {
                // Returns without touching the remote config core.
                return AppContextHolder.applicationContext.cacheDir
            }
            1 -> {
                // Throws ClassCastException if the core is not a RemoteConfigManager.
                val manager = LazyCoreHolder.getCore() as RemoteConfigManager
                val handler = manager.remoteConfig().parameterHandler
                val activated = handler.activatedConfigs
                // Active value first (listeners are told), then the default value
                val activeValue = ParameterHandler.stringFromCache(activated, "list_background")
                if (activeValue != null) {
                    // Only the active path notifies listeners; falling back to the default value
                    // never does.
                    handler.notifyListeners(activated.loadBlocking(), "list_background")
                    value = activeValue
                } else {
                    val defaultValue = ParameterHandler.stringFromCache(handler.defaultConfigs, "list_background")
                    if (defaultValue != null) {
                        value = defaultValue
                    } else {
                        // After logging, value is still empty, so the fallback list is returned.
                        ParameterHandler.logMissingValue("list_background", "String")
                    }
                }
                // An empty string, whether from a missing key or a key set to "", is never parsed.
                if (value.length != 0) {
                    // Elements are CustomizeItem; a new builder and adapter are created on every
                    // call.
                    val listType = TypeFactory.parameterized(List::class.java, CustomizeItem::class.java)
                    val builder = JsonMapper.Builder()
                    val list = MapperFactory.create(builder, builder)
                        .adapter(listType, JsonTypes.NO_QUALIFIERS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        // A null parse result keeps the fallback list instead of returning null.
                        items = list
                    }
                }
                return items
            }
            2 -> {
                val manager = LazyCoreHolder.getCore() as RemoteConfigManager
                val handler = manager.remoteConfig().parameterHandler
                val activated = handler.activatedConfigs
                // Same steps as type 1, reading "list_color_text" as ColorBackgroundAndText items.
                val activeValue = ParameterHandler.stringFromCache(activated, "list_color_text")
                if (activeValue != null) {
                    handler.notifyListeners(activated.loadBlocking(), "list_color_text")
                    value = activeValue
                } else {
                    val defaultValue = ParameterHandler.stringFromCache(handler.defaultConfigs, "list_color_text")
                    if (defaultValue != null) {
                        value = defaultValue
                    } else {
                        ParameterHandler.logMissingValue("list_color_text", "String")
                    }
                }
                if (value.length != 0) {
                    val listType = TypeFactory.parameterized(List::class.java, ColorBackgroundAndText::class.java)
                    val builder = JsonMapper.Builder()
                    val list = MapperFactory.create(builder, builder)
                        .adapter(listType, JsonTypes.NO_QUALIFIERS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            3 -> {
                val manager = LazyCoreHolder.getCore() as RemoteConfigManager
                val handler = manager.remoteConfig().parameterHandler
                val activated = handler.activatedConfigs
                // Same steps as type 1, reading "keyboard_preview" as KeyboardPreview items.
                val activeValue = ParameterHandler.stringFromCache(activated, "keyboard_preview")
                if (activeValue != null) {
                    handler.notifyListeners(activated.loadBlocking(), "keyboard_preview")
                    value = activeValue
                } else {
                    val defaultValue = ParameterHandler.stringFromCache(handler.defaultConfigs, "keyboard_preview")
                    if (defaultValue != null) {
                        value = defaultValue
                    } else {
                        ParameterHandler.logMissingValue("keyboard_preview", "String")
                    }
                }
                if (value.length != 0) {
                    val listType = TypeFactory.parameterized(List::class.java, KeyboardPreview::class.java)
                    val builder = JsonMapper.Builder()
                    val list = MapperFactory.create(builder, builder)
                        .adapter(listType, JsonTypes.NO_QUALIFIERS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            4 -> {
                val manager = LazyCoreHolder.getCore() as RemoteConfigManager
                val handler = manager.remoteConfig().parameterHandler
                val activated = handler.activatedConfigs
                // Same steps as type 1, reading "list_color_background" as ColorBackgroundAndText
                // items.
                val activeValue = ParameterHandler.stringFromCache(activated, "list_color_background")
                if (activeValue != null) {
                    handler.notifyListeners(activated.loadBlocking(), "list_color_background")
                    value = activeValue
                } else {
                    val defaultValue = ParameterHandler.stringFromCache(handler.defaultConfigs, "list_color_background")
                    if (defaultValue != null) {
                        value = defaultValue
                    } else {
                        ParameterHandler.logMissingValue("list_color_background", "String")
                    }
                }
                if (value.length != 0) {
                    val listType = TypeFactory.parameterized(List::class.java, ColorBackgroundAndText::class.java)
                    val builder = JsonMapper.Builder()
                    val list = MapperFactory.create(builder, builder)
                        .adapter(listType, JsonTypes.NO_QUALIFIERS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            5 -> {
                val manager = LazyCoreHolder.getCore() as RemoteConfigManager
                val handler = manager.remoteConfig().parameterHandler
                val activated = handler.activatedConfigs
                // Same key and element type as type 2, so types 2 and 5 always return equal lists.
                val activeValue = ParameterHandler.stringFromCache(activated, "list_color_text")
                if (activeValue != null) {
                    handler.notifyListeners(activated.loadBlocking(), "list_color_text")
                    value = activeValue
                } else {
                    val defaultValue = ParameterHandler.stringFromCache(handler.defaultConfigs, "list_color_text")
                    if (defaultValue != null) {
                        value = defaultValue
                    } else {
                        ParameterHandler.logMissingValue("list_color_text", "String")
                    }
                }
                if (value.length != 0) {
                    val listType = TypeFactory.parameterized(List::class.java, ColorBackgroundAndText::class.java)
                    val builder = JsonMapper.Builder()
                    val list = MapperFactory.create(builder, builder)
                        .adapter(listType, JsonTypes.NO_QUALIFIERS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            6 -> {
                val manager = LazyCoreHolder.getCore() as RemoteConfigManager
                val handler = manager.remoteConfig().parameterHandler
                val activated = handler.activatedConfigs
                // Same element type as type 1, but read from "list_image_tag".
                val activeValue = ParameterHandler.stringFromCache(activated, "list_image_tag")
                if (activeValue != null) {
                    handler.notifyListeners(activated.loadBlocking(), "list_image_tag")
                    value = activeValue
                } else {
                    val defaultValue = ParameterHandler.stringFromCache(handler.defaultConfigs, "list_image_tag")
                    if (defaultValue != null) {
                        value = defaultValue
                    } else {
                        ParameterHandler.logMissingValue("list_image_tag", "String")
                    }
                }
                if (value.length != 0) {
                    val listType = TypeFactory.parameterized(List::class.java, CustomizeItem::class.java)
                    val builder = JsonMapper.Builder()
                    val list = MapperFactory.create(builder, builder)
                        .adapter(listType, JsonTypes.NO_QUALIFIERS, null)
                        .fromJson(value) as List<*>?
                    if (list != null) {
                        items = list
                    }
                }
                return items
            }
            else -> {
                val defaultModule = Formats.defaultModule
                // Any type outside 0 to 6, negatives included, ends here.
                return Formats.Default.instance
            }
        }
    }
}
