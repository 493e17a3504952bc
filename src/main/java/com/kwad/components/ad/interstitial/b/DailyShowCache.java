/*
 * Tracks how many shows happened today, saving a JSON record through StorageUtils under its own
 * key. recordShow parses the saved record and adds one if its timestamp formats to today's date.
 * If not, it starts over at 1 with the current time, then saves. getShowCount returns the saved
 * count only while it is still the same day. Failures are logged and leave storage untouched.
 */
package com.kwad.components.ad.interstitial.b;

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
public class DailyShowCache extends JsonParseable {
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XFw"));

  public int showCount = 0;
  
  /**
   * Marks the first show of the current day; same-day shows leave it unchanged.
   */
  public long lastShowTime = -1L;

  public static void recordShow(Context context) {
    String storedJson = StorageUtils.getDailyShowCache();
    DailyShowCache dailyShowCache = new DailyShowCache();
    boolean bool = TextUtils.isEmpty(storedJson);
    if (bool) {
      dailyShowCache.showCount = 1;
      dailyShowCache.lastShowTime = System.currentTimeMillis();
      // For the first show ever, the record is saved with count 1 and no parsing.
      StorageUtils.saveDailyShowCache(context, dailyShowCache.toJson().toString());
      return;
    } 
    try {
      JSONObject jSONObject = new JSONObject(storedJson);
      dailyShowCache.parseJson(jSONObject);
      long lastShowTime = dailyShowCache.lastShowTime;
      long now = System.currentTimeMillis();
      // Example: a saved count of 4 with a timestamp from yesterday; this call stores count 1 and
      // a new timestamp.
      bool = isSameDay(lastShowTime, now);
      if (bool) {
        dailyShowCache.showCount++;
      } else {
        dailyShowCache.showCount = 1;
        dailyShowCache.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveDailyShowCache(context, dailyShowCache.toJson().toString());
    } catch (Exception exception) {
      Logger.printStackTrace(exception);
    } 
  }

  public static boolean isSameDay(long time1, long time2) {
    // Non-positive times, including the -1 field default, are never the same day.
    boolean bool = (time1 <= 0L) ? false : ((time2 <= 0L) ? false : true);
    if (bool)
      try {
        Date date1 = new Date(time1);
        String day1 = dateFormat.format(date1);
        Date date2 = new Date(time2);
        String day2 = dateFormat.format(date2);
        return day1.equals(day2);
      } catch (Exception exception) {
        Logger.printStackTrace(exception);
      }  
    return false;
  }

  public static int getShowCount() {
    String storedJson = StorageUtils.getDailyShowCache();
    if (TextUtils.isEmpty(storedJson))
      return 0; 
    DailyShowCache dailyShowCache = new DailyShowCache();
    try {
      JSONObject jSONObject = new JSONObject(storedJson);
      dailyShowCache.parseJson(jSONObject);
      long lastShowTime = dailyShowCache.lastShowTime;
      long now = System.currentTimeMillis();
      boolean bool = isSameDay(lastShowTime, now);
      // Returns 0 for a stale record, so callers see a daily reset before the next recordShow
      // rewrites it.
      return bool ? dailyShowCache.showCount : 0;
    } catch (Exception exception) {
      Logger.printStackTrace(exception);
      return 0;
    } 
  }
}
