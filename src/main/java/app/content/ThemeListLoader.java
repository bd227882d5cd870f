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
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * kind is fixed at construction: 0 reads categories, 1 and 2 customize items, anything else
 * trending themes.
 */
public final class ThemeListLoader implements Callable {
    public final int kind;

    public ThemeListLoader(int kind) {
        this.kind = kind;
    }

    /**
     * No exception is caught here: malformed JSON reaches the caller of call() as an exception,
     * not as an empty list.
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
                String activeValue = ConfigStore.readString(active, "category_flower_language");
                // Listeners are notified only when the active section supplies the value; a
                // default or missing value notifies no one.
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "category_flower_language");
                    json = activeValue;
                } else {
                    // Defaults are consulted only when the active section has no value for the
                    // key.
                    String defaultValue = ConfigStore.readString(store.defaultSection, "category_flower_language");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        // The key is absent from both sections, so it is logged and json stays
                        // empty, which returns the empty list below.
                        ConfigStore.logMissing("category_flower_language", "String");
                    }
                }
                // Empty text, stored or fallback, returns the shared empty list without building a
                // parser.
                if (json.length() == 0) return EmptyLists.EMPTY;
                // A new factory and parser are built on every call; nothing is cached between
                // calls.
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                // The element type has to match the JSON shape of the key; kinds 1 and 2 both
                // parse CustomizeItem.
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, CategoryLanguage.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                // A null result from the adapter is replaced as well, so this never returns null.
                return list != null ? list : EmptyLists.EMPTY;
            }
            case 1: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "list_rocket");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_rocket");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_rocket");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("list_rocket", "String");
                    }
                }
                if (json.length() == 0) return EmptyLists.EMPTY;
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, CustomizeItem.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                return list != null ? list : EmptyLists.EMPTY;
            }
            case 2: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "list_astronauts");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_astronauts");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_astronauts");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("list_astronauts", "String");
                    }
                }
                if (json.length() == 0) return EmptyLists.EMPTY;
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, CustomizeItem.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                return list != null ? list : EmptyLists.EMPTY;
            }
            // Any kind other than 0, 1 or 2 lands here, so an out-of-range kind loads the trending
            // list rather than failing.
            default: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "trending");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "trending");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "trending");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("trending", "String");
                    }
                }
                if (json.length() == 0) return EmptyLists.EMPTY;
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, TrendingTheme.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                return list != null ? list : EmptyLists.EMPTY;
            }
        }
    }
}
