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
 * Like ShowCountRecord, but one stored record holds both a show count and a close count, and a new
 * day resets both together.
 */
@KsJson
public class ShowAndCloseRecord extends JsonParseable {
  public static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XFw"));
  public long lastShowTime = -1L;
  
  public int showCount = 0;
  
  public int closeCount = 0;

  public static void recordShow(Context paramContext) {
    String str = StorageUtils.getShowAndCloseRecord();
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    boolean bool = TextUtils.isEmpty(str);
    Exception exception = null;
    // First write comes from a show, so closeCount keeps its default of 0.
    if (bool) {
      showAndCloseRecord.showCount = 1;
      showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      StorageUtils.saveShowAndCloseRecord(paramContext, showAndCloseRecord.toJson().toString());
      return;
    } 
    try {
      JSONObject jSONObject2 = new JSONObject(str);
      showAndCloseRecord.parseJson(jSONObject2);
      long l = showAndCloseRecord.lastShowTime;
      long l1 = System.currentTimeMillis();
      bool = isSameDay(l, l1);
      // Same day: only showCount changes, and lastShowTime keeps the time of the day's first
      // event.
      if (bool) {
        showAndCloseRecord.showCount++;
      } else {
        // New day: closeCount is cleared as well, so the previous day's closes are not carried
        // over.
        showAndCloseRecord.showCount = 1;
        showAndCloseRecord.closeCount = 0;
        showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveShowAndCloseRecord(paramContext, showAndCloseRecord.toJson().toString());
    } catch (Exception exception1) {
      // If the stored data can't be parsed, it is logged, nothing is saved and this show is not
      // counted.
      exception = exception1;
      Logger.printStackTraceOnly(exception);
    } 
  }

  public static void recordClose(Context paramContext) {
    String str = StorageUtils.getShowAndCloseRecord();
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    boolean bool = TextUtils.isEmpty(str);
    Exception exception = null;
    // First write comes from a close, so showCount keeps its default of 0.
    if (bool) {
      showAndCloseRecord.closeCount = 1;
      showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      StorageUtils.saveShowAndCloseRecord(paramContext, showAndCloseRecord.toJson().toString());
      return;
    } 
    try {
      JSONObject jSONObject2 = new JSONObject(str);
      showAndCloseRecord.parseJson(jSONObject2);
      long l = showAndCloseRecord.lastShowTime;
      long l1 = System.currentTimeMillis();
      bool = isSameDay(l, l1);
      if (bool) {
        showAndCloseRecord.closeCount++;
      } else {
        // Mirror of recordShow: on a new day showCount is cleared and closeCount restarts at 1.
        showAndCloseRecord.closeCount = 1;
        showAndCloseRecord.showCount = 0;
        showAndCloseRecord.lastShowTime = System.currentTimeMillis();
      } 
      StorageUtils.saveShowAndCloseRecord(paramContext, showAndCloseRecord.toJson().toString());
    } catch (Exception exception1) {
      exception = exception1;
      Logger.printStackTraceOnly(exception);
    } 
  }

  /**
   * Same rule as ShowCountRecord.isSameDay: the times match when their dateFormat strings are
   * equal, and any non-positive time gives false.
   */
  public static boolean isSameDay(long paramLong1, long paramLong2) {
    boolean bool = (paramLong1 > 0L && paramLong2 > 0L);
    if (bool)
      try {
        Date date2 = new Date(paramLong1);
        String str2 = dateFormat.format(date2);
        Date date1 = new Date(paramLong2);
        String str1 = dateFormat.format(date1);
        return str2.equals(str1);
      } catch (Exception exception) {
        Logger.printStackTraceOnly(exception);
      }  
    return false;
  }

  // Returns the stored count without checking whether it belongs to today.
  public static int getShowCount() {
    String str = StorageUtils.getShowAndCloseRecord();
    if (TextUtils.isEmpty(str))
      return 0; 
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    try {
      JSONObject jSONObject = new JSONObject(str);
      showAndCloseRecord.parseJson(jSONObject);
      return showAndCloseRecord.showCount;
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
      return 0;
    } 
  }

  /**
   * Like getShowCount, this may return a value from an earlier day. It returns 0 when nothing is
   * stored or parsing fails.
   */
  public static int getCloseCount() {
    String str = StorageUtils.getShowAndCloseRecord();
    if (TextUtils.isEmpty(str))
      return 0; 
    ShowAndCloseRecord showAndCloseRecord = new ShowAndCloseRecord();
    try {
      JSONObject jSONObject = new JSONObject(str);
      showAndCloseRecord.parseJson(jSONObject);
      return showAndCloseRecord.closeCount;
    } catch (Exception exception) {
      Logger.printStackTraceOnly(exception);
      return 0;
    } 
  }
}
