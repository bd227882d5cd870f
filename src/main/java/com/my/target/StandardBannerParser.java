/*
 * Turns ad server JSON into a single HTML or MRAID banner for a placement. parseResponse reads the
 * response and picks the slot section for the placement, falling back to a mediation section when
 * none matches. It then hands the first banner to parseBannerObject, while parseBanner passes one
 * banner object straight to parseBannerObject. The mraidJs field is shared state: parseResponse
 * stores it from each response and parseBannerObject reads it, so a banner is only turned into
 * MRAID after a response carrying "mraid.js" has been parsed. Failures are reported through the
 * ErrorReporter and signalled by a null return.
 */
package com.my.target;

import ads.AdBanner;
import ads.AdBannerParser;
import ads.AdConfig;
import ads.AdError;
import ads.AdResponse;
import ads.AdTag;
import ads.SlotResult;
import ads.ValidationWarning;
import common.ErrorMessages;
import common.Logger;
import error.ErrorReporter;
import mediation.MediationResult;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StandardBannerParser extends BaseAdParser implements MediationParser.Callback {
  /**
   * Set on each parseResponse call; optString gives an empty string when the key is absent, which
   * parseBannerObject treats as no MRAID script.
   */
  public String mraidJs;

  @Override
  public final AdResponse parseBanner(JSONObject json, AdTag adTag, AdConfig adConfig, ErrorReporter reportError, Context context) {
    // Wraps the banner into a slot section; any failure counts as a parse error.
    try {
      JSONArray bannersArray = new JSONArray();

      bannersArray.put(json);

      JSONObject parentJson = new JSONObject();

      parentJson.put("banners", bannersArray);

      JSONObject wrapperJson = new JSONObject();

      wrapperJson.put(adConfig.placementId, parentJson);
    } catch (Throwable e) {
      reportError.report(AdError.PARSE_ERROR);
      return null;
    }
    // A fresh result is used here, unlike parseResponse, so no earlier slot state carries over.
    SlotResult slotResult = new SlotResult();

    AdBanner adBanner = parseBannerObject(json, adTag, adConfig, reportError, context);
    if (adBanner != null) {
      slotResult.payload = adBanner;
      return slotResult;
    }
    reportError.report(AdError.NO_BANNERS);
    return null;
  }

  @Override
  public final AdResponse parseResponse(String response, AdTag adTag, AdResponse baseResult, AdConfig adConfig, AdLoader.Listener listener, AdLoader adLoader, ArrayList bannersList, ErrorReporter reportError, Context context) {
    SlotResult previousResult = (SlotResult) baseResult;
    boolean hasAdditionalAds;
    JSONArray bannersArray;
    JSONObject jsonObject = BaseAdParser.parseJson(response, listener, adLoader, bannersList, reportError);
    if (jsonObject == null) {
      reportError.report(AdError.NO_RESPONSE);
      return null;
    }
    // Reuses a result passed in, so its active flag from an earlier response serves as the default
    // further down.
    SlotResult slotResult = previousResult == null ? new SlotResult() : previousResult;
    mraidJs = jsonObject.optString("mraid.js");

    JSONObject slotJson = null;
    String placementId = adConfig.placementId;
    // For both sized placements the generic "standard" key wins over the size-specific one; e.g.
    // with placementId "standard_728x90" and a response holding both "standard" and
    // "standard_728x90", the "standard" section is used.
    switch (placementId) {
      case "standard_320x50":
        JSONObject standardJson = jsonObject.optJSONObject("standard");
        if (standardJson == null) {
          slotJson = jsonObject.optJSONObject(placementId);
        } else {
          slotJson = standardJson;
        }
        break;
      case "standard_728x90":
        JSONObject wideStandardJson = jsonObject.optJSONObject("standard");
        if (wideStandardJson == null) {
          slotJson = jsonObject.optJSONObject(placementId);
        } else {
          slotJson = wideStandardJson;
        }
        break;
      // Tries "standard", then "standard_320x50", then "standard_728x90", stopping at the first
      // section present.
      case "standard":
        JSONObject commonStandardJson = jsonObject.optJSONObject("standard");
        if (commonStandardJson == null) {
          standardJson = jsonObject.optJSONObject("standard_320x50");
        } else {
          standardJson = commonStandardJson;
        }
        if (standardJson != null) {
          slotJson = standardJson;
        } else {
          slotJson = jsonObject.optJSONObject("standard_728x90");
        }
        break;
      default:
        JSONObject customJson = jsonObject.optJSONObject(placementId);
        if (customJson != null) {
          slotJson = customJson;
        }
        break;
    }

    if (slotJson == null) {
      // Mediation is only consulted when the config is active and no slot section matched; a null
      // mediation result falls through to NO_SLOT.
      if (adConfig.active) {
        JSONObject mediationJson = jsonObject.optJSONObject("mediation");
        if (mediationJson != null) {
          MediationParser mediationParser = new MediationParser(this, adTag, adConfig, context);
          MediationResult mediationResult = mediationParser.parse(mediationJson, reportError);
          if (mediationResult != null) {
            slotResult.mediationResult = mediationResult;
            return slotResult;
          }
        }
      }
      reportError.report(AdError.NO_SLOT);
    } else {
      if ((bannersArray = slotJson.optJSONArray("banners")) != null && bannersArray.length() > 0) {
        JSONObject settingsJson = slotJson.optJSONObject("settings");
        if (settingsJson != null) {
          // The current flag is the default, so a settings block without "hasAdditionalAds" leaves
          // it unchanged.
          hasAdditionalAds = slotResult.active;
          slotResult.active = settingsJson.optBoolean("hasAdditionalAds", hasAdditionalAds);
        }
        if (bannersArray.length() > 0) {
          // Only the first banner is parsed and later entries are ignored; a first entry that is
          // not an object ends in NO_BANNERS.
          JSONObject bannerJson = bannersArray.optJSONObject(0);
          if (bannerJson != null) {
            AdBanner adBanner = parseBannerObject(bannerJson, adTag, adConfig, reportError, context);
            if (adBanner != null) {
              slotResult.payload = adBanner;
              return slotResult;
            }
          }
        }
      }
      reportError.report(AdError.NO_BANNERS);
    }
    return null;
  }

  public final AdBanner parseBannerObject(JSONObject jsonObject, AdTag adTag, AdConfig adConfig, ErrorReporter errorReporter, Context context) {
    boolean sendWarnings;
    AdBannerParser adBannerParser = new AdBannerParser(adTag, adConfig, context);
    AdBanner adBanner = new AdBanner();

    adBannerParser.fill(jsonObject, adBanner);
    // The banner's own logErrors flag, set by fill, decides whether validation warnings are sent.
    sendWarnings = adBanner.logErrors;

    // Only "html" banners are accepted here; the type may become "mraid" further down.
    if (!"html".equals(adBanner.type)) {
      Logger.warn(new StringBuilder("StandardAdBannerParser: Standard banner with unsupported type "), adBanner.type, null);
      return null;
    } else {
      if (jsonObject.has("timeout")) {
        int timeout = jsonObject.optInt("timeout");
        // Timeouts below 5 are rejected. For example, 3 leaves adBanner.timeout as fill set it and
        // only triggers the warning, while 5 or more replaces it. The banner is still returned in
        // both cases.
        if (timeout >= 5) {
          adBanner.timeout = timeout;
        } else {
          String message = ErrorMessages.format("Wrong banner timeout: ", timeout);
          String bannerId = adBanner.adId;

          if (sendWarnings) {
            String slotId = adTag.slotId;
            ValidationWarning validationWarning = new ValidationWarning("Required field");
            validationWarning.message = message;
            validationWarning.priority = adConfig.priority;
            validationWarning.bannerId = bannerId;
            // Falls back to the slot name when the tag has no slot id.
            if (slotId == null) {
              slotId = adTag.slotName;
            }
            validationWarning.slotId = slotId;
            validationWarning.send(context);
          }
        }
      }

      String markup = AdBannerParser.extractSource(jsonObject, errorReporter);
      // An empty or missing source rejects the banner with NO_SOURCE, after the optional warning.
      if (TextUtils.isEmpty(markup)) {
        errorReporter.report(AdError.NO_SOURCE);

        String bannerId = adBanner.adId;

        if (sendWarnings) {
          String slotId = adTag.slotId;
          ValidationWarning validationWarning = new ValidationWarning("Required field");
          validationWarning.message = "Banner has no source field";
          validationWarning.priority = adConfig.priority;
          validationWarning.bannerId = bannerId;
          if (slotId == null) {
            slotId = adTag.slotName;
          }
          validationWarning.slotId = slotId;
          validationWarning.send(context);
        }

        return null;
      }

      if (!TextUtils.isEmpty(mraidJs)) {
        adBanner.mraidJs = mraidJs;
        // A null result from resolveMraid leaves the banner as HTML with its original markup.
        String mraid = AdBannerParser.resolveMraid(mraidJs, markup);
        if (mraid != null) {
          adBanner.markup = mraid;
          adBanner.type = "mraid";
          markup = mraid;
        }
      }

      // Runs after the MRAID step so that, when viewability is present, the wrapped version of the
      // final markup (MRAID or HTML) is what gets stored.
      adBanner.markup = adBanner.viewability != null ? ViewabilityTracker.wrapMarkup(markup) : markup;

      return adBanner;
    }
  }

}
