package app.content;

import graph.AppGraph;
import app.dispatch2.LazyCoreHolder;
import config.ConfigSection;
import config.ConfigStore;
import jsontypes.JsonTypes;
import json.JsonRuntime;
import json.Types;
import lists.EmptyLists;
import jsonsetup.JsonParser;
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same lookup and fallback as ThemeListLoader over different keys: kind 0 reads
 * category_flower_language_v2, 1 list_star, anything else list_milky_way.
 */
public final class StarListLoader implements Callable {
    public final int kind;

    public StarListLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Parse failures are not caught and reach the caller of call(); only empty or null input
     * becomes an empty list.
     */
    @Override
    public final Object call() throws IOException {
        // Each kind reads one remote config key holding a JSON list; a missing, empty or null value yields an empty list.
        switch (kind) {
            case 0: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "category_flower_language_v2");
                // Only a value from the active section notifies listeners; defaults and a missing
                // key do not.
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "category_flower_language_v2");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "category_flower_language_v2");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("category_flower_language_v2", "String");
                    }
                }
                // An empty string here also covers a key missing from both sections, which only
                // gets logged.
                if (json.length() == 0) return EmptyLists.EMPTY;
                // A new factory and parser are built on every call.
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                // Kind 0 parses CategoryLanguage; kind 1 and the default parse CustomizeItem.
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, CategoryLanguage.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                // A null result from the adapter is replaced too, so this never returns null.
                return list != null ? list : EmptyLists.EMPTY;
            }
            case 1: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "list_star");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_star");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_star");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("list_star", "String");
                    }
                }
                if (json.length() == 0) return EmptyLists.EMPTY;
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, CustomizeItem.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                return list != null ? list : EmptyLists.EMPTY;
            }
            // Any kind other than 0 or 1 reads list_milky_way, so an out-of-range kind never fails
            // here.
            default: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "list_milky_way");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_milky_way");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_milky_way");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("list_milky_way", "String");
                    }
                }
                if (json.length() == 0) return EmptyLists.EMPTY;
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, CustomizeItem.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                return list != null ? list : EmptyLists.EMPTY;
            }
        }
    }
}
