/*
 * Maps the two integer fields of a VideoPlayerStatus to and from a JSONObject, with keys taken
 * from StringDecoder.decode. The type field falls back to 0 and is left out of the output when it
 * is 0. The behavior field reads back with a decoded default instead, so it is always written.
 */
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements JsonParser {
  public static void fillFromJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
    if (json == null) {
      return;
    }
    videoPlayerStatus.mVideoPlayerType = json.optInt(StringDecoder.decode("HiUaFxYcIx8SChYBJwoDFg"));
    // A missing or non-numeric behavior key falls back to the integer parsed from the decoded
    // string, not to 0.
    videoPlayerStatus.mVideoPlayerBehavior =
        json.optInt(StringDecoder.decode("HiUaFxYcIx8SChYBMRYbEgUaHAE"),
            new Integer(StringDecoder.decode("Qg")).intValue());
  }

  public static JSONObject toJson(VideoPlayerStatus videoPlayerStatus, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    int videoPlayerType = videoPlayerStatus.mVideoPlayerType;
    if (videoPlayerType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode("HiUaFxYcIx8SChYBJwoDFg"), videoPlayerType);
    }
    // Written unconditionally, because leaving it out would read back as the decoded default
    // rather than as the stored value.
    JsonUtils.putValue(json, StringDecoder.decode("HiUaFxYcIx8SChYBMRYbEgUaHAE"),
        videoPlayerStatus.mVideoPlayerBehavior);
    return json;
  }

  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    fillFromJson((VideoPlayerStatus) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return toJson((VideoPlayerStatus) model, json);
  }
}
