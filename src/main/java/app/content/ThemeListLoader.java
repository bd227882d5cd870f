/*
 * Reads one of four JSON lists from Firebase Remote Config and decodes it with Moshi, as a
 * Callable whose constructor argument picks the list. Kind 0 yields CategoryLanguage items from
 * category_flower_language, a different key from the one StarListLoader's kind 0 reads. Kinds 1
 * and 2 yield CustomizeItem items from list_rocket and list_astronauts, and every other value
 * yields TrendingTheme items from trending. A fresh Moshi instance is built on each call and
 * nothing is cached.
 */
package app.content;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ThemeListLoader implements Callable {
    /**
     * Fixed at construction and used only in call's switch; values such as 3, 10 or -1 all reach
     * the default branch and decode TrendingTheme items.
     */
    public final int kind;

    public ThemeListLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Malformed JSON is not caught here, so Moshi's IOException reaches the caller, as do its
     * unchecked exceptions when the JSON does not fit the element type.
     */
    @Override
    public final Object call() throws IOException {
        // Each kind reads one remote config key holding a JSON list; a missing, empty or null value yields an empty list.
        switch (kind) {
            case 0: {
                String json = FirebaseRemoteConfig.getInstance().getString("category_flower_language");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin model classes by
                // reflection, and the parameterized List type decodes a JSON array into a list of
                // the given element type.
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CategoryLanguage.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                // fromJson returns null for the JSON literal null, and the immutable empty list
                // replaces it so callers never get null.
                return list != null ? list : Collections.EMPTY_LIST;
            }
            case 1: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_rocket");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CustomizeItem.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                return list != null ? list : Collections.EMPTY_LIST;
            }
            case 2: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_astronauts");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CustomizeItem.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                return list != null ? list : Collections.EMPTY_LIST;
            }
            default: {
                String json = FirebaseRemoteConfig.getInstance().getString("trending");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                // This is the only branch in this class that decodes TrendingTheme, so changing
                // the element type of the trending key means changing this adapter type as well.
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, TrendingTheme.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                return list != null ? list : Collections.EMPTY_LIST;
            }
        }
    }
}
