/*
 * Reads one of three JSON lists from Firebase Remote Config and decodes it with Moshi, as a
 * Callable whose constructor argument picks the list. Kind 0 yields CategoryLanguage items from
 * category_flower_language_v2, kind 1 yields CustomizeItem items from list_star, and every other
 * value yields CustomizeItem items from list_milky_way. Each call builds a new Moshi instance and
 * caches nothing, so every call re-reads the current config value.
 */
package app.content;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StarListLoader implements Callable {
    /**
     * Fixed at construction and used only to pick a branch in call; any value other than 0 or 1,
     * such as 2 or -5, reads list_milky_way.
     */
    public final int kind;

    public StarListLoader(int kind) {
        this.kind = kind;
    }

    /**
     * An IOException from Moshi on malformed JSON reaches the caller, and so do unchecked data
     * exceptions when the JSON does not fit the item type.
     */
    @Override
    public final Object call() throws IOException {
        // Each kind reads one remote config key holding a JSON list; a missing, empty or null value yields an empty list.
        switch (kind) {
            case 0: {
                String json = FirebaseRemoteConfig.getInstance().getString("category_flower_language_v2");
                // An empty string here also covers a missing key.
                if (json.length() == 0) return Collections.EMPTY_LIST;
                // KotlinJsonAdapterFactory lets Moshi read Kotlin model classes by reflection, and
                // the parameterized List type decodes a JSON array into a list of
                // CategoryLanguage.
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CategoryLanguage.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                // fromJson gives null for the JSON literal null, and the immutable empty list
                // replaces it.
                return list != null ? list : Collections.EMPTY_LIST;
            }
            case 1: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_star");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CustomizeItem.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                return list != null ? list : Collections.EMPTY_LIST;
            }
            default: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_milky_way");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CustomizeItem.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                return list != null ? list : Collections.EMPTY_LIST;
            }
        }
    }
}
