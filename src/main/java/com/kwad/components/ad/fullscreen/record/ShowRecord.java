/*
 * JSON-parseable record of the last fullscreen show time and how many shows happened that day,
 * used by FullscreenRecords to enforce a daily cap.
 */
package com.kwad.components.ad.fullscreen.record;

import com.calralin.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.kwai.JsonParseable;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.codec.StringDecoder;

@KsJson
public class ShowRecord extends JsonParseable {
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(
      StringDecoder.decode("CgoKCl4-Pl4XFw"));

  /**
   * -1 marks an unset value; both checks below treat non-positive values as absent.
   */
  public long lastShowTime = -1;
  public int showCount = -1;

  public ShowRecord(){}

  public ShowRecord(long time, int count) {
    lastShowTime = time;
    showCount = 1;
  }

  public boolean isSameDay(long currentTime) {
    // Days are compared by formatting both times with the shared pattern; an unset time or a
    // formatting failure returns false.
    if (lastShowTime > 0 && currentTime > 0) {
      try {
        String formatLastShowTime = dateFormat.format(new Date(lastShowTime));
        String formatCurrentTime = dateFormat.format(new Date(currentTime));
        return formatLastShowTime.equals(formatCurrentTime);
      } catch (Exception e) {
        Logger.printStackTraceOnly(e);
      }
      return false;
    }
    return false;
  }

  public boolean isCountReached(int maxCount) {
    // With the default count of -1 the cap is never reached; e.g. count 3 against a maximum of 3
    // returns true.
    return showCount > 0 && showCount >= maxCount;
  }

}
