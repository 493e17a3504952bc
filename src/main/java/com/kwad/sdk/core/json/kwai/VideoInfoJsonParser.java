/*
 * Copies a video description between a PhotoInfo.VideoInfo and a JSONObject in both directions,
 * with every key taken from StringDecoder.decode. fillFromJson reads each field through an opt
 * getter, so a missing key never throws. toJson writes a field only when it differs from what
 * fillFromJson would produce for a missing key, so a write followed by a read keeps the values.
 * The two ratio fields whose fallback is not zero are the exception and are always written.
 * parseJson and toJson adapt these static methods to the JsonParser interface.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonParser {
  /**
   * A null json leaves videoInfo untouched. Once json is present, videoInfo must not be null.
   */
  public static void fillFromJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    videoInfo.videoUrl = json.optString(StringDecoder.decode("BRoXFhwmAR8"));
    // An explicit JSON null under this key is stored as the empty string. A null value and a
    // missing key therefore give the same field, which toJson then leaves out.
    if (json.opt(StringDecoder.decode("BRoXFhwmAR8")) == JSONObject.NULL) {
      videoInfo.videoUrl = "";
    }
    videoInfo.manifest = json.optString(StringDecoder.decode("HhIdGhUWAAc"));
    if (json.opt(StringDecoder.decode("HhIdGhUWAAc")) == JSONObject.NULL) {
      videoInfo.manifest = "";
    }
    videoInfo.firstFrame = json.optString(StringDecoder.decode("FRoBAAc1ARIeFg"));
    if (json.opt(StringDecoder.decode("FRoBAAc1ARIeFg")) == JSONObject.NULL) {
      videoInfo.firstFrame = "";
    }
    // These numeric fields fall back to 0 when the key is missing or its value is not numeric.
    videoInfo.duration = json.optLong(StringDecoder.decode("FwYBEgcaHB0"));
    videoInfo.size = json.optInt(StringDecoder.decode("ABoJFg"));
    videoInfo.width = json.optInt(StringDecoder.decode("BBoXBxs"));
    videoInfo.height = json.optInt(StringDecoder.decode("GxYaFBsH"));
    // A missing key reads as zero here, so toJson leaves it out again.
    videoInfo.leftRatio = json.optDouble(StringDecoder.decode("HxYVByESBxoc"), 0.0d);
    videoInfo.topRatio = json.optDouble(StringDecoder.decode("BxwDIRIHGhw"), 0.0d);
    // The width and height ratios share this decoded fallback text, and new Double parses it
    // separately for each of the two reads below.
    String defaultRatio = StringDecoder.decode("Ql1DFQ");
    videoInfo.widthRatio =
        json.optDouble(StringDecoder.decode("BBoXBxshEgcaHA"), new Double(defaultRatio).doubleValue());
    videoInfo.heightRatio =
        json.optDouble(StringDecoder.decode("GxYaFBsHIRIHGhw"), new Double(defaultRatio).doubleValue());
  }

  /**
   * Writes into the given json, or into a new object when it is null, and returns that object.
   * Strings that are null or empty and numbers equal to zero are left out, which matches the
   * fallbacks in fillFromJson.
   */
  public static JSONObject toJson(PhotoInfo.VideoInfo videoInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    String videoUrl = videoInfo.videoUrl;
    if (videoUrl != null && !videoUrl.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("BRoXFhwmAR8"), videoInfo.videoUrl);
    }
    String manifest = videoInfo.manifest;
    if (manifest != null && !manifest.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("HhIdGhUWAAc"), videoInfo.manifest);
    }
    String firstFrame = videoInfo.firstFrame;
    if (firstFrame != null && !firstFrame.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode("FRoBAAc1ARIeFg"), videoInfo.firstFrame);
    }
    long duration = videoInfo.duration;
    if (duration != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("FwYBEgcaHB0"), duration);
    }
    int size = videoInfo.size;
    if (size != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("ABoJFg"), size);
    }
    int width = videoInfo.width;
    if (width != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("BBoXBxs"), width);
    }
    int height = videoInfo.height;
    if (height != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("GxYaFBsH"), height);
    }
    double leftRatio = videoInfo.leftRatio;
    if (leftRatio != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode("HxYVByESBxoc"), leftRatio);
    }
    double topRatio = videoInfo.topRatio;
    if (topRatio != 0.0d) {
      JsonUtils.putValue(json, StringDecoder.decode("BxwDIRIHGhw"), topRatio);
    }
    // These two ratios are written even when zero. On reading, a missing key falls back to the
    // decoded default rather than to zero, so leaving out a zero would not survive a round trip.
    JsonUtils.putValue(json, StringDecoder.decode("BBoXBxshEgcaHA"), videoInfo.widthRatio);
    JsonUtils.putValue(json, StringDecoder.decode("GxYaFBsHIRIHGhw"), videoInfo.heightRatio);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException unless model is a PhotoInfo.VideoInfo.
    fillFromJson((PhotoInfo.VideoInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((PhotoInfo.VideoInfo) model, json);
  }
}
