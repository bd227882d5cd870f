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
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Same lookup and fallback as the other list loaders; kind 0 reads list_color_background, 1
 * list_image_tag, 2 list_ufo, anything else list_cloud.
 */
public final class ColorListLoader implements Callable {
    public final int kind;

    public ColorListLoader(int kind) {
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
                String activeValue = ConfigStore.readString(active, "list_color_background");
                // Listeners are notified only when the active section supplies the value; defaults
                // and a missing key notify no one.
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_color_background");
                    json = activeValue;
                } else {
                    // Defaults are read only when the active section has no value.
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_color_background");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        // The key is absent from both sections, so it is logged and json stays
                        // empty, which returns the empty list below.
                        ConfigStore.logMissing("list_color_background", "String");
                    }
                }
                // Empty text returns the shared empty list without building a parser.
                if (json.length() == 0) return EmptyLists.EMPTY;
                // A new factory and parser are built on every call; nothing is cached.
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                // Only kind 0 parses ColorBackgroundAndText; every other kind parses
                // CustomizeItem, so their JSON must share that shape.
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, ColorBackgroundAndText.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                // A null result from the adapter is replaced too, so this never returns null.
                return list != null ? list : EmptyLists.EMPTY;
            }
            case 1: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "list_image_tag");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_image_tag");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_image_tag");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("list_image_tag", "String");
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
                String activeValue = ConfigStore.readString(active, "list_ufo");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_ufo");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_ufo");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("list_ufo", "String");
                    }
                }
                if (json.length() == 0) return EmptyLists.EMPTY;
                JsonRuntime.JsonAdapterFactory factory = new JsonRuntime.JsonAdapterFactory();
                List list = (List) JsonParser.build(factory, factory)
                        .adapterFor(Types.parameterized(List.class, CustomizeItem.class), JsonTypes.EMPTY_ANNOTATIONS, null)
                        .parse(json);
                return list != null ? list : EmptyLists.EMPTY;
            }
            // Any kind other than 0, 1 or 2 reads list_cloud, so an out-of-range kind loads that
            // list rather than failing.
            default: {
                LazyCoreHolder holder = (LazyCoreHolder) AppGraph.coreHolder();
                ConfigStore store = holder.getCore().configHandler;
                ConfigSection active = store.activeSection;
                String json = "";
                String activeValue = ConfigStore.readString(active, "list_cloud");
                if (activeValue != null) {
                    store.notifyListeners(active.snapshot(), "list_cloud");
                    json = activeValue;
                } else {
                    String defaultValue = ConfigStore.readString(store.defaultSection, "list_cloud");
                    if (defaultValue != null) {
                        json = defaultValue;
                    } else {
                        ConfigStore.logMissing("list_cloud", "String");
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
