/*
 * Reads one of four JSON lists from Firebase Remote Config and decodes it with Moshi, as a
 * Callable whose constructor argument picks the list. Kind 0 yields ColorBackgroundAndText items
 * from list_color_background. Kinds 1 and 2 yield CustomizeItem items from list_image_tag and
 * list_ufo, and every other value yields CustomizeItem items from list_cloud. Each call builds a
 * fresh Moshi instance and caches nothing, so repeated calls re-read and re-parse the current
 * config value.
 */
package app.content;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText;
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ColorListLoader implements Callable {
    /**
     * Chooses the branch in call and is fixed at construction, so one loader always reads the same
     * key; for example 3, 7 or -1 all fall to the default branch and read list_cloud.
     */
    public final int kind;

    public ColorListLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Decoding errors are not caught here, so an IOException from Moshi reaches the caller, and so
     * do Moshi's unchecked data exceptions when the JSON does not match the item type.
     */
    @Override
    public final Object call() throws IOException {
        // Each kind reads one remote config key holding a JSON list; a missing, empty or null value yields an empty list.
        switch (kind) {
            case 0: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_color_background");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin model classes by
                // reflection, and the parameterized List type makes the adapter turn a JSON array
                // into a list of that element type.
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, ColorBackgroundAndText.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                // fromJson returns null when the text is the JSON literal null, and this fallback
                // keeps the result non-null; the fallback list is immutable, so callers must not
                // add to it.
                return list != null ? list : Collections.EMPTY_LIST;
            }
            case 1: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_image_tag");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CustomizeItem.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                return list != null ? list : Collections.EMPTY_LIST;
            }
            case 2: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_ufo");
                if (json.length() == 0) return Collections.EMPTY_LIST;
                Moshi.Builder factory = new Moshi.Builder().add(new KotlinJsonAdapterFactory());
                List list = (List) factory.build()
                        .adapter(Types.newParameterizedType(List.class, CustomizeItem.class), Util.NO_ANNOTATIONS, null)
                        .fromJson(json);
                return list != null ? list : Collections.EMPTY_LIST;
            }
            default: {
                String json = FirebaseRemoteConfig.getInstance().getString("list_cloud");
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
