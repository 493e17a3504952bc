/*
 * Converts DeviceInfoHandler.DeviceInfo, a set of SDK, app, device, OS, locale and screen fields,
 * to and from a JSONObject whose keys come from decoding literals with StringDecoder. fromJson
 * assigns every field, so absent keys give 0 for ints and an empty string for strings. toJson
 * writes only ints that are non-zero and strings that are neither null nor empty. Because both
 * sides share these defaults, reading back toJson output restores the same values, except that
 * null strings return as empty. The JsonParser overrides cast to DeviceInfo and delegate.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.DeviceInfoHandler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class DeviceInfoJson implements JsonParser {
  /**
   * Returns without touching deviceInfo when json is null. Otherwise every field below is
   * overwritten, so a key missing from json resets its field to 0 or empty instead of keeping the
   * prior value.
   */
  public static void fromJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    deviceInfo.sdkVersion = json.optString(StringDecoder.decode("IDc4JRYBABocHQ"));
    // Whatever optString returned for an explicit JSON null, this check leaves an empty string, so
    // a null never becomes text. Every string field below repeats this read-then-check pair.
    if (json.opt(StringDecoder.decode("IDc4JRYBABocHQ")) == JSONObject.NULL) {
      deviceInfo.sdkVersion = "";
    }
    // Int fields need no NULL check, because optInt yields 0 for a missing value or one that
    // cannot be read as a number.
    deviceInfo.sdkVersionCode = json.optInt(StringDecoder.decode("IDc4JRYBABocHTAcFxY"));
    deviceInfo.sdkApiVersion = json.optString(StringDecoder.decode("ABcYMgMaJRYBABocHQ"));
    if (json.opt(StringDecoder.decode("ABcYMgMaJRYBABocHQ")) == JSONObject.NULL) {
      deviceInfo.sdkApiVersion = "";
    }
    deviceInfo.sdkApiVersionCode = json.optInt(StringDecoder.decode("ABcYMgMaJRYBABocHTAcFxY"));
    deviceInfo.sdkType = json.optInt(StringDecoder.decode("ABcYJwoDFg"));
    deviceInfo.appVersion = json.optString(StringDecoder.decode("EgMDJRYBABocHQ"));
    if (json.opt(StringDecoder.decode("EgMDJRYBABocHQ")) == JSONObject.NULL) {
      deviceInfo.appVersion = "";
    }
    deviceInfo.appName = json.optString(StringDecoder.decode("EgMDPRIeFg"));
    if (json.opt(StringDecoder.decode("EgMDPRIeFg")) == JSONObject.NULL) {
      deviceInfo.appName = "";
    }
    deviceInfo.appId = json.optString(StringDecoder.decode("EgMDOhc"));
    if (json.opt(StringDecoder.decode("EgMDOhc")) == JSONObject.NULL) {
      deviceInfo.appId = "";
    }
    deviceInfo.networkType = json.optString(StringDecoder.decode("HRYHBBwBGCcKAxY"));
    if (json.opt(StringDecoder.decode("HRYHBBwBGCcKAxY")) == JSONObject.NULL) {
      deviceInfo.networkType = "";
    }
    deviceInfo.manufacturer = json.optString(StringDecoder.decode("HhIdBhUSEAcGARYB"));
    if (json.opt(StringDecoder.decode("HhIdBhUSEAcGARYB")) == JSONObject.NULL) {
      deviceInfo.manufacturer = "";
    }
    deviceInfo.model = json.optString(StringDecoder.decode("HhwXFh8"));
    if (json.opt(StringDecoder.decode("HhwXFh8")) == JSONObject.NULL) {
      deviceInfo.model = "";
    }
    deviceInfo.deviceBrand = json.optString(StringDecoder.decode("FxYFGhAWMQESHRc"));
    if (json.opt(StringDecoder.decode("FxYFGhAWMQESHRc")) == JSONObject.NULL) {
      deviceInfo.deviceBrand = "";
    }
    deviceInfo.osType = json.optInt(StringDecoder.decode("HAAnCgMW"));
    deviceInfo.systemVersion = json.optString(StringDecoder.decode("AAoABxYeJRYBABocHQ"));
    if (json.opt(StringDecoder.decode("AAoABxYeJRYBABocHQ")) == JSONObject.NULL) {
      deviceInfo.systemVersion = "";
    }
    deviceInfo.osApi = json.optInt(StringDecoder.decode("HAAyAxo"));
    deviceInfo.language = json.optString(StringDecoder.decode("HxIdFAYSFBY"));
    if (json.opt(StringDecoder.decode("HxIdFAYSFBY")) == JSONObject.NULL) {
      deviceInfo.language = "";
    }
    deviceInfo.locale = json.optString(StringDecoder.decode("HxwQEh8W"));
    if (json.opt(StringDecoder.decode("HxwQEh8W")) == JSONObject.NULL) {
      deviceInfo.locale = "";
    }
    // The four dimension fields are plain ints defaulting to 0, a value toJson treats as unset and
    // omits.
    deviceInfo.screenWidth = json.optInt(StringDecoder.decode("ABABFhYdJBoXBxs"));
    deviceInfo.screenHeight = json.optInt(StringDecoder.decode("ABABFhYdOxYaFBsH"));
    deviceInfo.statusBarHeight = json.optInt(StringDecoder.decode("AAcSBwYAMRIBOxYaFBsH"));
    deviceInfo.titleBarHeight = json.optInt(StringDecoder.decode("BxoHHxYxEgE7FhoUGwc"));
  }

  public static JSONObject toJson(DeviceInfoHandler.DeviceInfo deviceInfo, JSONObject json) {
    // When json is supplied, fields are put into that same object and it is returned. Keys already
    // in it that this method does not write are left as they were.
    JSONObject result = json;
    if (result == null) {
      result = new JSONObject();
    }
    String sdkVersion = deviceInfo.sdkVersion;
    // Null and empty strings are both omitted. fromJson reads an absent key as an empty string, so
    // a null field round-trips as empty.
    if (sdkVersion != null && !sdkVersion.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("IDc4JRYBABocHQ"), deviceInfo.sdkVersion);
    }
    int sdkVersionCode = deviceInfo.sdkVersionCode;
    // Zero ints are omitted, matching the 0 that fromJson's optInt gives for a missing key. A
    // model whose value is truly 0 therefore produces no key at all.
    if (sdkVersionCode != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("IDc4JRYBABocHTAcFxY"), sdkVersionCode);
    }
    String sdkApiVersion = deviceInfo.sdkApiVersion;
    if (sdkApiVersion != null && !sdkApiVersion.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("ABcYMgMaJRYBABocHQ"), deviceInfo.sdkApiVersion);
    }
    int sdkApiVersionCode = deviceInfo.sdkApiVersionCode;
    if (sdkApiVersionCode != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("ABcYMgMaJRYBABocHTAcFxY"), sdkApiVersionCode);
    }
    int sdkType = deviceInfo.sdkType;
    if (sdkType != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("ABcYJwoDFg"), sdkType);
    }
    String appVersion = deviceInfo.appVersion;
    if (appVersion != null && !appVersion.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("EgMDJRYBABocHQ"), deviceInfo.appVersion);
    }
    String appName = deviceInfo.appName;
    if (appName != null && !appName.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("EgMDPRIeFg"), deviceInfo.appName);
    }
    String appId = deviceInfo.appId;
    if (appId != null && !appId.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("EgMDOhc"), deviceInfo.appId);
    }
    String networkType = deviceInfo.networkType;
    if (networkType != null && !networkType.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("HRYHBBwBGCcKAxY"), deviceInfo.networkType);
    }
    String manufacturer = deviceInfo.manufacturer;
    if (manufacturer != null && !manufacturer.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("HhIdBhUSEAcGARYB"), deviceInfo.manufacturer);
    }
    String model = deviceInfo.model;
    if (model != null && !model.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("HhwXFh8"), deviceInfo.model);
    }
    String deviceBrand = deviceInfo.deviceBrand;
    if (deviceBrand != null && !deviceBrand.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("FxYFGhAWMQESHRc"), deviceInfo.deviceBrand);
    }
    // osType and osApi follow the same rule: zero writes nothing and reads back as zero.
    int osType = deviceInfo.osType;
    if (osType != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("HAAnCgMW"), osType);
    }
    String systemVersion = deviceInfo.systemVersion;
    if (systemVersion != null && !systemVersion.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("AAoABxYeJRYBABocHQ"), deviceInfo.systemVersion);
    }
    int osApi = deviceInfo.osApi;
    if (osApi != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("HAAyAxo"), osApi);
    }
    String language = deviceInfo.language;
    if (language != null && !language.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("HxIdFAYSFBY"), deviceInfo.language);
    }
    String locale = deviceInfo.locale;
    if (locale != null && !locale.equals("")) {
      JsonUtils.putValue(result, StringDecoder.decode("HxwQEh8W"), deviceInfo.locale);
    }
    int screenWidth = deviceInfo.screenWidth;
    if (screenWidth != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("ABABFhYdJBoXBxs"), screenWidth);
    }
    int screenHeight = deviceInfo.screenHeight;
    if (screenHeight != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("ABABFhYdOxYaFBsH"), screenHeight);
    }
    int statusBarHeight = deviceInfo.statusBarHeight;
    if (statusBarHeight != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("AAcSBwYAMRIBOxYaFBsH"), statusBarHeight);
    }
    int titleBarHeight = deviceInfo.titleBarHeight;
    if (titleBarHeight != 0) {
      JsonUtils.putValue(result, StringDecoder.decode("BxoHHxYxEgE7FhoUGwc"), titleBarHeight);
    }
    return result;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast requires model to be a DeviceInfo; any other JsonModel throws ClassCastException
    // before parsing starts.
    fromJson((DeviceInfoHandler.DeviceInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((DeviceInfoHandler.DeviceInfo) model, json);
  }
}
