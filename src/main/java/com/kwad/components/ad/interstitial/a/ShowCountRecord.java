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

/**
 * Per-day show counter kept as one JSON string in StorageUtils. The stored count is only valid for
 * the day of lastShowTime.
 */
@KsJson
public class ShowCountRecord extends JsonParseable {
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XFw"));
  public long lastShowTime = -1L;
  public int showCount = 0;

  public static void recordShow(Context paramContext) {
    String str = StorageUtils.getShowCountRecord();
    ShowCountRecord showCountRecord = new ShowCountRecord();
    boolean bool = TextUtils.isEmpty(str);
    // With nothing stored, the first show starts a fresh record at count 1.
    if (bool) {
      showCountRecord.showCount = 1;
      showCountRecord.lastShowTime = System.currentTimeMillis();
      StorageUtils.saveShowCountRecord(paramContext, showCountRecord.toJson().toString());
      return;
    } 
    try {
      JSONObject jSONObject2 = new JSONObject(str);
      showCountRecord.parseJson(jSONObject2);
      long l = showCountRecord.lastShowTime;
      long l1 = System.currentTimeMillis();
      bool = isSameDay(l, l1);
      // On the same day, lastShowTime keeps the time of the day's first show. Only a new day moves
      // it and restarts the count at 1.
      if (bool) {
        showCountRecord.showCount++;
      } else {
        showCountRecord.showCount = 1;
        showCountRecord.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveShowCountRecord(paramContext, showCountRecord.toJson().toString());
    } catch (Exception exception) {
      // If the stored data can't be parsed, it is logged and left as it is, so this show is not
      // counted.
      Logger.printStackTraceOnly(exception);
    } 
  }

  /**
   * Two times match when dateFormat renders both to the same string. A zero or negative time,
   * including the -1 default, never matches.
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
        Logger.printStackTraceOnly(exception);
      }  
    return false;
  }

  public static int getShowCount() {
    String str = StorageUtils.getShowCountRecord();
    if (TextUtils.isEmpty(str))
      return 0; 
    ShowCountRecord showCountRecord = new ShowCountRecord();
    try {
      JSONObject jSONObject = new JSONObject(str);
      showCountRecord.parseJson(jSONObject);
      long l1 = showCountRecord.lastShowTime;
      long l2 = System.currentTimeMillis();
      boolean bool = isSameDay(l1, l2);
      // A record from an earlier day reads as 0 but is not rewritten here.
      return bool ? showCountRecord.showCount : 0;
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
      return 0;
    } 
  }
}
