/*
 * Keeps a daily tally of shows and closes, saved as a JSON string through StorageUtils. recordShow
 * and recordClose each load the saved string and parse it into a fresh instance. Each then either
 * bumps one counter or starts a new day, and writes the whole record back; the getters only read.
 * Both counters share one timestamp, so whichever call opens a new day also clears the other
 * counter.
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
public class ShowAndCloseRecord extends JsonParseable {
  /**
   * Shared by every isSameDay call; two times are the same day when their formatted strings are
   * equal.
   */
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XFw"));
  /**
   * Set only when a record is created or a new day begins, and left alone by later same-day calls,
   * so it holds the first event of the current day; recordClose sets it too.
   */
  public long lastShowTime = -1L;
  
  public int showCount = 0;
  
  public int closeCount = 0;

  public static void recordShow(Context context) {
    String storedJson = StorageUtils.getShowAndCloseRecord();
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    // With nothing saved yet, a first record is written without parsing and closeCount stays 0.
    boolean bool = TextUtils.isEmpty(storedJson);
    if (bool) {
      showAndCloseRecord.showCount = 1;
      showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      StorageUtils.saveShowAndCloseRecord(context, showAndCloseRecord.toJson().toString());
      return;
    } 
    try {
      JSONObject json = new JSONObject(storedJson);
      showAndCloseRecord.parseJson(json);
      long lastShowTime = showAndCloseRecord.lastShowTime;
      long now = System.currentTimeMillis();
      // Example: saved showCount 5 and closeCount 3 from yesterday; a show today writes showCount
      // 1, closeCount 0 and lastShowTime now.
      bool = isSameDay(lastShowTime, now);
      if (bool) {
        showAndCloseRecord.showCount++;
      } else {
        showAndCloseRecord.showCount = 1;
        showAndCloseRecord.closeCount = 0;
        showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveShowAndCloseRecord(context, showAndCloseRecord.toJson().toString());
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
    } 
  }

  public static void recordClose(Context context) {
    String storedJson = StorageUtils.getShowAndCloseRecord();
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    // Mirrors recordShow with the counters swapped: a new day resets showCount to 0 and starts
    // closeCount at 1.
    boolean bool = TextUtils.isEmpty(storedJson);
    if (bool) {
      showAndCloseRecord.closeCount = 1;
      showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      StorageUtils.saveShowAndCloseRecord(context, showAndCloseRecord.toJson().toString());
      return;
    } 
    try {
      JSONObject json = new JSONObject(storedJson);
      showAndCloseRecord.parseJson(json);
      long lastShowTime = showAndCloseRecord.lastShowTime;
      long now = System.currentTimeMillis();
      bool = isSameDay(lastShowTime, now);
      if (bool) {
        showAndCloseRecord.closeCount++;
      } else {
        showAndCloseRecord.closeCount = 1;
        showAndCloseRecord.showCount = 0;
        showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveShowAndCloseRecord(context, showAndCloseRecord.toJson().toString());
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
    } 
  }

  public static boolean isSameDay(long time1, long time2) {
    // Zero or negative times, such as the -1 default, never match, so a record without a real
    // timestamp always takes the new-day branch in the record methods.
    boolean bool = (time1 > 0L && time2 > 0L);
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

  // Returns the stored count without checking whether it belongs to today.
  public static int getShowCount() {
    String storedJson = StorageUtils.getShowAndCloseRecord();
    if (TextUtils.isEmpty(storedJson))
      return 0; 
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    try {
      JSONObject jSONObject = new JSONObject(storedJson);
      showAndCloseRecord.parseJson(jSONObject);
      return showAndCloseRecord.showCount;
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
      return 0;
    } 
  }

  /**
   * Like getShowCount it does not check the day, and it returns 0 for an empty or unparsable
   * record.
   */
  public static int getCloseCount() {
    String storedJson = StorageUtils.getShowAndCloseRecord();
    if (TextUtils.isEmpty(storedJson))
      return 0; 
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    try {
      JSONObject jSONObject = new JSONObject(storedJson);
      showAndCloseRecord.parseJson(jSONObject);
      return showAndCloseRecord.closeCount;
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
      return 0;
    } 
  }
}
