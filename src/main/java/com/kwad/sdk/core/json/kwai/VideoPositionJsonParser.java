/*
 * Converts a WebCardVideoPositionHandler.VideoPosition to and from a JSONObject, with keys taken
 * from StringDecoder.decode. It handles four double ratios and five integer sizes, margins and a
 * radius. fillFromJson gives every missing key the value 0, and toJson leaves out exactly the
 * fields that are 0. Writing and then reading back therefore returns the same values while keeping
 * the output small. A null json makes fillFromJson change nothing and makes toJson start a new
 * object.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonParser {
  public static void fillFromJson(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
    if (json == null) {
      return;
    }
    // A missing ratio key reads as zero, so toJson leaves it out again.
    videoPosition.leftMarginRation = json.optDouble(StringDecoder.decode("HxYVBz4SARQaHSESBxocHQ"), 0.0d);
    videoPosition.topMarginRation = json.optDouble(StringDecoder.decode("BxwDPhIBFBodIRIHGhwd"), 0.0d);
    videoPosition.widthRation = json.optDouble(StringDecoder.decode("BBoXBxshEgcaHB0"), 0.0d);
    videoPosition.heightWidthRation = json.optDouble(StringDecoder.decode("GxYaFBsHJBoXBxshEgcaHB0"), 0.0d);
    // The integer fields fall back to 0 for a missing or non-numeric key, just like the ratios
    // above.
    videoPosition.leftMargin = json.optInt(StringDecoder.decode("HxYVBz4SARQaHQ"));
    videoPosition.topMargin = json.optInt(StringDecoder.decode("BxwDPhIBFBod"));
    videoPosition.width = json.optInt(StringDecoder.decode("BBoXBxs"));
    videoPosition.height = json.optInt(StringDecoder.decode("GxYaFBsH"));
    videoPosition.borderRadius = json.optInt(StringDecoder.decode("ERwBFxYBIRIXGgYA"));
  }

  /**
   * Returns the json it wrote into. A ratio of exactly 0.0 and an integer of 0 are skipped.
   * Negative values are still written, because only inequality with zero is tested.
   */
  public static JSONObject toJson(
      WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    double leftMarginRation = videoPosition.leftMarginRation;
    if (leftMarginRation != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode("HxYVBz4SARQaHSESBxocHQ"), leftMarginRation);
    }
    double topMarginRation = videoPosition.topMarginRation;
    if (topMarginRation != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode("BxwDPhIBFBodIRIHGhwd"), topMarginRation);
    }
    double widthRation = videoPosition.widthRation;
    if (widthRation != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode("BBoXBxshEgcaHB0"), widthRation);
    }
    double heightWidthRation = videoPosition.heightWidthRation;
    if (heightWidthRation != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode("GxYaFBsHJBoXBxshEgcaHB0"), heightWidthRation);
    }
    int leftMargin = videoPosition.leftMargin;
    if (leftMargin != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("HxYVBz4SARQaHQ"), leftMargin);
    }
    int topMargin = videoPosition.topMargin;
    if (topMargin != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("BxwDPhIBFBod"), topMargin);
    }
    int width = videoPosition.width;
    if (width != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("BBoXBxs"), width);
    }
    int height = videoPosition.height;
    if (height != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("GxYaFBsH"), height);
    }
    int borderRadius = videoPosition.borderRadius;
    if (borderRadius != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("ERwBFxYBIRIXGgYA"), borderRadius);
    }
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if model is any other JsonModel. These overrides let a
    // caller that holds only the JsonParser interface reach the static methods.
    fillFromJson((WebCardVideoPositionHandler.VideoPosition) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((WebCardVideoPositionHandler.VideoPosition) model, json);
  }
}
