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

/**
 * Same per-day counter as ShowCountRecord, stored under its own StorageUtils key and logged
 * through Logger.printStackTrace.
 */
@KsJson
public class DailyShowCache extends JsonParseable {
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XFw"));

  public int showCount = 0;
  
  public long lastShowTime = -1L;

  public static void recordShow(Context paramContext) {
    String str = StorageUtils.getDailyShowCache();
    DailyShowCache dailyShowCache = new DailyShowCache();
    boolean bool = TextUtils.isEmpty(str);
    // With nothing stored, the first show starts the count at 1.
    if (bool) {
      dailyShowCache.showCount = 1;
      dailyShowCache.lastShowTime = System.currentTimeMillis();
      StorageUtils.saveDailyShowCache(paramContext, dailyShowCache.toJson().toString());
      return;
    } 
    try {
      JSONObject jSONObject = new JSONObject(str);
      dailyShowCache.parseJson(jSONObject);
      long l = dailyShowCache.lastShowTime;
      long l1 = System.currentTimeMillis();
      bool = isSameDay(l, l1);
      // lastShowTime keeps the time of the day's first show, and a new day restarts the count at
      // 1.
      if (bool) {
        dailyShowCache.showCount++;
      } else {
        dailyShowCache.showCount = 1;
        dailyShowCache.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveDailyShowCache(paramContext, dailyShowCache.toJson().toString());
    } catch (Exception exception) {
      // If the stored JSON is bad, this show is not counted and the stored string is kept
      // unchanged.
      Logger.printStackTrace(exception);
    } 
  }

  /**
   * A non-positive time, including the -1 default, never matches. Otherwise, equal dateFormat
   * strings count as the same day.
   */
  public static boolean isSameDay(long paramLong1, long paramLong2) {
    boolean bool = (paramLong1 <= 0L) ? false : ((paramLong2 <= 0L) ? false : true);
    if (bool)
      try {
        Date date2 = new Date(paramLong1);
        String str2 = dateFormat.format(date2);
        Date date1 = new Date(paramLong2);
        String str1 = dateFormat.format(date1);
        bool = str2.equals(str1);
        return bool;
      } catch (Exception exception) {
        Logger.printStackTrace(exception);
      }  
    return false;
  }

  public static int getShowCount() {
    String str = StorageUtils.getDailyShowCache();
    if (TextUtils.isEmpty(str))
      return 0; 
    DailyShowCache dailyShowCache = new DailyShowCache();
    try {
      JSONObject jSONObject = new JSONObject(str);
      dailyShowCache.parseJson(jSONObject);
      long l1 = dailyShowCache.lastShowTime;
      long l2 = System.currentTimeMillis();
      boolean bool = isSameDay(l1, l2);
      // A count from an earlier day reads as 0. The stored record is reset only by the next
      // recordShow.
      return bool ? dailyShowCache.showCount : 0;
    } catch (Exception exception) {
      Logger.printStackTrace(exception);
      return 0;
    } 
  }
}
