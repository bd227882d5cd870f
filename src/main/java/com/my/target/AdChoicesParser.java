/*
 * Turns one JSON section into AdChoices, warning under the MyTarget tag when logErrors is set and
 * the icon url is missing.
 */
package com.my.target;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

import media.BannerImageHolder;

/** Reads {"icon": {"url", "width", "height"}, "clickLink"}; null without an icon url. */
public final class AdChoicesParser {
    public static AdChoices parse(JSONObject json, Object parent, Map<String, String> params, int slotId, boolean logErrors, Context context) {
        JSONObject icon = json.optJSONObject("icon");
        // A missing icon object and a missing url both give the empty string, so they share the
        // null return.
        String url = icon != null ? icon.optString("url") : "";
        if (url.isEmpty()) {
            if (logErrors) {
                Log.w("MyTarget", "AdChoicesParser: no icon url, slot " + slotId);
            }
            return null;
        }
        BannerImageHolder image = new BannerImageHolder(url);
        // Absent sizes become 0.
        image.width = icon.optInt("width");
        image.height = icon.optInt("height");
        // A missing clickLink leaves the link null rather than empty.
        return new AdChoices(image, json.optString("clickLink", null));
    }
}
