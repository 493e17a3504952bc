/*
 * Keeps a per-day count of fullscreen ad shows in shared preferences and uses it to decide whether
 * another show is allowed. recordShow reads the stored ShowRecord, starts a fresh count of 1 on a
 * new day or adds one on the same day, and writes it back as JSON. canShowFullscreen reads the
 * same record and also requires the template to be supported. The read and write paths share the
 * same decoded preferences name and key.
 */
package com.kwad.components.ad.fullscreen.record;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.config.FullscreenConfig;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdTemplateAccessor;
import com.kwad.sdk.core.response.model.AdTemplate;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public final class FullscreenRecords {

  public static void recordShow(Context context) {
    ShowRecord showRecord = getShowRecord(context);
    long currentTime = System.currentTimeMillis();
    // No stored or readable record starts today's count at 1.
    if (showRecord == null) {
      showRecord = new ShowRecord(currentTime, 1);
    } else {
      // E.g. a record from yesterday with count 3 becomes the current time with count 1, while a
      // same-day count of 3 becomes 4.
      if (!showRecord.isSameDay(currentTime)) {
        showRecord.lastShowTime = currentTime;
        showRecord.showCount = 1;
      } else {
        showRecord.showCount++;
      }
    }
    saveShowRecord(context, showRecord);
  }

  public static @Nullable ShowRecord getShowRecord(Context context) {
    if (context == null) {
      return null;
    }
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        StringDecoder.decode("GAASFwAXGCwVBh8fABABFhYdLB8cEBIfLBIXLBAcBh0H"), 0);
    try {
      String showRecordString = sharedPreferences.getString(
          StringDecoder.decode("GBYKLB8cEBIfLBodFRw"), null);
      // A missing entry leaves the string null, so parsing fails just as malformed JSON does, and
      // either case returns null to mean no record.
      JSONObject jsonObject = new JSONObject(showRecordString);
      ShowRecord showRecord = new ShowRecord();
      showRecord.parseJson(jsonObject);
      return showRecord;
    } catch (Exception e) {
      Logger.printStackTraceOnly(e);
      return null;
    }
  }

  public static void saveShowRecord(Context context, ShowRecord showRecord) {
    // Logs and skips the write instead of throwing when either argument is null.
    if (context == null || showRecord == null) {
      Logger.d(StringDecoder.decode("NQYfHyAQARYWHT8cEBIfOxYfAxYB"),
          StringDecoder.decode(
              "ABIFFjUGHx8gEAEWFh0_HBASHzodFRxTGh8fFhQSH1MSARQGHhYdBwBd"));
      return;
    }
    String showRecordString = showRecord.toJson().toString();
    SharedPreferences sharedPreferences = context.getSharedPreferences(
        StringDecoder.decode("GAASFwAXGCwVBh8fABABFhYdLB8cEBIfLBIXLBAcBh0H"), 0);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putString(StringDecoder.decode("GBYKLB8cEBIfLBodFRw"), showRecordString);
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following read sees the new record.
    editor.apply();
  }

  public static boolean canShowFullscreen(Context context, AdTemplate adTemplate) {
    boolean isCountLimit, isSupportTemplate;
    ShowRecord showRecord = getShowRecord(context);
    // True means still under the cap: no record at all, a record from an earlier day, or a count
    // below the configured maximum, e.g. 2 shows with a maximum of 3.
    isCountLimit = showRecord == null || !showRecord.isSameDay(System.currentTimeMillis())
        || !showRecord.isCountReached(FullscreenConfig.getMaxShowCount());
    isSupportTemplate = AdTemplateAccessor.isTemplateSupported(adTemplate);
    return isCountLimit && isSupportTemplate;
  }
}
