/*
 * Parsers extend this class and override the response forms they support; every parse method
 * returns null unless overridden, and parseJson is the shared JSON step that never throws.
 */
package com.my.target;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONObject;

import ads.AdConfig;
import ads.AdResponse;
import ads.AdTag;
import ads.MyTargetLog;
import error.ErrorReporter;

/**
 * Base of the response parsers. A parser overrides the text and object forms it reads
 * (AdMarkupParser: parseMarkup/parseJsonAd, StandardBannerParser: parseResponse/parseBanner).
 */
public abstract class BaseAdParser {
    /** The response as a JSON object, or null when it is not one. */
    public static JSONObject parseJson(String text, AdLoader.Listener listener, AdLoader adLoader, ArrayList list, ErrorReporter errorReporter) {
        // Any exception, including text that is valid JSON but an array rather than an object, is
        // logged and turned into null.
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            MyTargetLog.log(null, "AdResponseParser: Invalid json - " + e.getMessage());
            return null;
        }
    }

    public AdResponse parseMarkup(String markup, AdTag adTag, AdResponse adResponse, AdConfig adConfig, AdLoader.Listener listener, AdLoader adLoader, ArrayList list, ErrorReporter errorReporter, Context context) {
        // The null default means a parser that does not override this form yields no response.
        return null;
    }

    public AdResponse parseJsonAd(JSONObject json, AdTag adTag, AdConfig adConfig, ErrorReporter errorReporter, Context context) {
        return null;
    }

    public AdResponse parseResponse(String response, AdTag adTag, AdResponse adResponse, AdConfig adConfig, AdLoader.Listener listener, AdLoader adLoader, ArrayList list, ErrorReporter errorReporter, Context context) {
        return null;
    }

    public AdResponse parseBanner(JSONObject json, AdTag adTag, AdConfig adConfig, ErrorReporter errorReporter, Context context) {
        return null;
    }
}
