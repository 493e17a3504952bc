/*
 * Counts shows per calendar day, saved as a JSON string through StorageUtils. recordShow parses
 * the saved record and adds one on the same day, or else restarts the count at 1 with a new
 * timestamp, then saves it. getShowCount reads the same record but reports 0 once its day has
 * passed, so the count seems to reset without any write.
 */
package com.kwad.components.ad.interstitial.a;

import android.content.Context;
import android.text.TextUtils;

import com.calralin.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.kwai.JsonParseable;
import com.kwad.sdk.utils.StorageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.codec.StringDecoder;

import org.json.JSONObject;

@KsJson
public class ShowCountRecord extends JsonParseable {
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XFw"));
  /**
   * Changes only when a day starts, so it marks the first show of the current day.
   */
  public long lastShowTime = -1L;
  public int showCount = 0;

  public static void recordShow(Context context) {
    String storedJson = StorageUtils.getShowCountRecord();
    ShowCountRecord showCountRecord = new ShowCountRecord();
    boolean bool = TextUtils.isEmpty(storedJson);
    // An empty saved string starts the record at one show.
    if (bool) {
      showCountRecord.showCount = 1;
      showCountRecord.lastShowTime = System.currentTimeMillis();
      StorageUtils.saveShowCountRecord(context, showCountRecord.toJson().toString());
      return;
    } 
    try {
      JSONObject json = new JSONObject(storedJson);
      showCountRecord.parseJson(json);
      long lastShowTime = showCountRecord.lastShowTime;
      long now = System.currentTimeMillis();
      // Example: a saved showCount of 2 from today becomes 3; one from yesterday becomes 1 with a
      // fresh lastShowTime.
      bool = isSameDay(lastShowTime, now);
      if (bool) {
        showCountRecord.showCount++;
      } else {
        showCountRecord.showCount = 1;
        showCountRecord.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveShowCountRecord(context, showCountRecord.toJson().toString());
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
    } 
  }

  public static boolean isSameDay(long time1, long time2) {
    // Both times must be positive; otherwise the result is false and recordShow treats the call as
    // a new day.
    boolean bool = (time1 <= 0L) ? false : ((time2 <= 0L) ? false : true);
    if (bool)
      try {
        Date date1 = new Date(time1);
        String day1 = dateFormat.format(date1);
        Date date2 = new Date(time2);
        String day2 = dateFormat.format(date2);
        return day1.equals(day2);
      } catch (Exception exception) {
        Logger.printStackTraceOnly(exception);
      }  
    return false;
  }

  public static int getShowCount() {
    String storedJson = StorageUtils.getShowCountRecord();
    if (TextUtils.isEmpty(storedJson))
      return 0; 
    ShowCountRecord showCountRecord = new ShowCountRecord();
    try {
      JSONObject jSONObject = new JSONObject(storedJson);
      showCountRecord.parseJson(jSONObject);
      long lastShowTime = showCountRecord.lastShowTime;
      long now = System.currentTimeMillis();
      boolean bool = isSameDay(lastShowTime, now);
      // A record left from an earlier day reads as 0 even though storage still holds its old
      // count.
      return bool ? showCountRecord.showCount : 0;
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
      return 0;
    } 
  }
}
