/*
 * Starts a single download-and-load of a plugin through PluginLoader and passes its outcome to a
 * SoLoadListener. The first call to load picks one of two fixed sets of values depending on
 * whether the device is arm64. It fills a PluginInfo with those values, the resolved download URL
 * and any installed version, then hands it to PluginLoader.load. The anonymous
 * PluginCallback.Adapter maps onPostLoad to onLoaded and onFail to onFailed. Its update and cancel
 * callbacks only delegate to the Adapter and log.
 */
package com.kwad.components.offline.adLive.kwai;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcConfigManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.StringFormatter;
import com.kwai.sodler.kwai.PluginLoader;
import com.kwai.sodler.lib.core.Plugin;
import com.kwai.sodler.lib.core.PluginRequest;
import com.kwai.sodler.lib.model.PluginInfo;
import com.kwai.sodler.lib.ext.PluginError;
import com.kwai.sodler.lib.ext.PluginCallback;
import com.kwai.sodler.lib.kwai.InstalledPlugin;
import com.kwai.sodler.lib.download.PluginDownloadTask;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import strings.codec.StringDecoder;

/**
 * Has only static members, so the flags and keys are shared by every caller in the process.
 */
public final class AdLivePluginLoader {
   /**
    * Each key formats the same decoded pattern with a different decoded argument, and together
    * they are the five extras keys filled in load.
    */
   public static final String sAbiKey = StringFormatter.format(
      StringDecoder.decode("HxoRVgBdABw"),
      new Object[]{StringDecoder.decode("EFhYLAAbEgEWFw")}
   );
   public static final String sHostKey = StringFormatter.format(
      StringDecoder.decode("HxoRVgBdABw"), new Object[]{StringDecoder.decode("GxwXHAE")}
   );
   public static final String sPathKey = StringFormatter.format(
      StringDecoder.decode("HxoRVgBdABw"), new Object[]{StringDecoder.decode("EhYUHB0")}
   );
   public static final AtomicBoolean sReady = new AtomicBoolean(false);
   public static final String sSdkKey = StringFormatter.format(
      StringDecoder.decode("HxoRVgBdABw"), new Object[]{StringDecoder.decode("GAAHFg")}
   );
   /**
    * The first load call sets this flag and nothing here clears it, so this class starts at most
    * one load per process.
    */
   public static final AtomicBoolean sStarted = new AtomicBoolean(false);
   public static final String sVersionKey = StringFormatter.format(
      StringDecoder.decode("HxoRVgBdABw"),
      new Object[]{StringDecoder.decode("GAQSGgMfEgoWAQ")}
   );

   /**
    * Only the first call's listener is captured by the callback, and later calls return without
    * ever notifying theirs.
    */
   public static void load(Context context, @NonNull SoLoadListener listener) {
      // Only the first call starts loading the plugin.
      if (!sStarted.get()) {
         sStarted.set(true);
         HashMap<String, String> map = new HashMap<>();
         String url;
         String pluginName;
         String pluginKey;
         // Both branches put the same five keys, so extras always holds exactly five entries. Only
         // the values, URL, plugin id and check mark differ between them.
         if (AbiUtil.isArm64(context)) {
            map.put(sAbiKey, StringDecoder.decode("FxAXRUsQF0NGShARQ0USSkZKRRESRUtAShBBFktLRks"));
            map.put(sVersionKey, StringDecoder.decode("FUYXShYXQUMWEBdAR0sXQUpCFxBER0FGQ0tDQEUQQ0M"));
            map.put(sSdkKey, StringDecoder.decode("FhERRkUVEkoQRkRDQkBGQ0dKRBZBS0IQQUdHRUVFQxU"));
            map.put(sHostKey, StringDecoder.decode("F0EQSkVDRBVAFxcRERYVFkVKQkcVQhZKRxZLEEZAFRU"));
            map.put(sPathKey, StringDecoder.decode("FkdASkFKEERFFkFDFUNKQhcWFUsVFkNGREoXQkUSFxA"));
            url = StringDecoder.decode(
               "GwcHAwBJXFwABxIHGhBdCgsaHhQAXRAcHlwGFxIHElwDGBRcOCBeMh0XARwaF144IDIXIDcYXBIXPxoFFlxAXUBdQUVdQlwYACwAHF4SFz8aBRYyAR5FRwVLEiEWHxYSABZeQF1AXUFFXUJdEgMY"
            );
            pluginName = StringDecoder.decode("Ehc_GgUWXgVLEg");
            pluginKey = StringDecoder.decode("QEJDFRIXQUNGQkNEFxVLQEoSRkNBRUpFSxBBQEFERUU");
         } else {
            map.put(sAbiKey, StringDecoder.decode("FkAVFxEVS0FEQkUQQRARShFFRUUSQEtLQxIRSkdDQ0A"));
            map.put(sVersionKey, StringDecoder.decode("FhBAFkdKQEQVQBBCQkcXF0BFFhdDEBEXQkNGS0YXQUE"));
            map.put(sSdkKey, StringDecoder.decode("REISShESEkdGSkNGEkUVQxZGQUQWRhJBFkNFFktLQ0s"));
            map.put(sHostKey, StringDecoder.decode("RUdHEkoXEhAQFkdKEUcQQEFBRRVGQkFKQUVEEEMXEhc"));
            map.put(sPathKey, StringDecoder.decode("RUpLQUsRQUBBERdCEENFRkZBEktCS0RDEkYXRhZHRUY"));
            url = StringDecoder.decode(
               "GwcHAwBJXFwABxIHGhBdCgsaHhQAXRAcHlwGFxIHElwDGBRcOCBeMh0XARwaF144IDIXIDcYXBIXPxoFFlxAXUBdQUVdQlwYACwAHF4SFz8aBRYyAR4WEhEaBUQSIRYfFhIAFl5AXUBdQUVdQl0SAxg"
            );
            pluginName = StringDecoder.decode("Ehc_GgUWXgVEEg");
            pluginKey = StringDecoder.decode("FkMVSkVBS0ZBShVBQBZCSkFLEEsXQBVFQkVARxBLFUE");
         }

         // The loader needs every field of this object, and the steps below fill them before it is
         // passed on.
         PluginInfo infoHolder = new PluginInfo();
         // Looks up a plugin that PluginLoader already knows under a fixed id, so that a
         // previously installed version can be carried into the request.
         Plugin plugin = PluginLoader.getPlugin(
            context, StringDecoder.decode("EBweXRgEEhddEBweAxwdFh0HAF0SFz8aBRY")
         );
         String message = new StringBuilder(StringDecoder.decode("Ehc_GgUWPBUVHxodFjAcHgMcIx8GFBodSVM"))
            .append(plugin)
            .toString();
         Logger.d(StringDecoder.decode("Mhc_GgUWIBw_HBIXOxYfAxYB"), message);
         // The version of an InstalledPlugin is carried over. Any other result, including null,
         // leaves installedVersion unset.
         if (plugin instanceof InstalledPlugin) {
            infoHolder.installedVersion = ((InstalledPlugin)plugin).getVersion();
         }

         // The decoded URL is not stored directly; it is first passed through
         // IdcConfigManager.resolveUrl, and the result becomes the download address.
         infoHolder.downloadUrl = IdcConfigManager.getInstance().resolveUrl(url);
         infoHolder.enabled = true;
         infoHolder.pluginId = pluginName;
         infoHolder.version = StringDecoder.decode("QF1F");
         // extras holds this same map instance; no copy is made here.
         infoHolder.extras = map;
         infoHolder.checkMark = pluginKey;
         infoHolder.isRequired = true;
         // The listener is reached only through the callback below, through either onPostLoad or
         // onFail.
         PluginLoader.load(
            context,
            infoHolder,
            new PluginCallback.Adapter() {
               private void handlePreUpdate(PluginDownloadTask task) {
                  // A super call runs the Adapter's own implementation rather than this class's
                  // override, so it does not loop back into handlePreUpdate.
                  super.onPreUpdate(task);
               }

               private void notifyFailed(PluginError error) {
                  // Forwards the PluginError's own code together with the error object itself.
                  listener.onFailed(error.getCode(), error);
               }

               private void handleCancel(PluginDownloadTask task) {
                  super.onCancel(task);
               }

               private void handlePostUpdate(PluginDownloadTask task) {
                  super.onPostUpdate(task);
                  int state = task.getState();
                  String tag = StringDecoder.decode("Mhc_GgUWIBw_HBIXOxYfAxYB");
                  // State 1 is logged and ends handling, while every other state goes on to derive
                  // an error code.
                  if (state == 1) {
                     Logger.d(tag, StringDecoder.decode("HB0jHAAHJgMXEgcWUyYjNywgJjAwNiAg"));
                     return;
                  }
                  Throwable error;
                  String errorCode;
                  // The PluginError code is used only when the task holds a PluginError. A null or
                  // any other Throwable falls back to a fixed decoded string.
                  if (task.getError() != null && (error = task.getError()) instanceof PluginError) {
                     errorCode = String.valueOf(((PluginError)error).getCode());
                  } else {
                     errorCode = StringDecoder.decode("HAcbFgE");
                  }
                  new StringBuilder(StringDecoder.decode("HB0jHAAHJgMXEgcWUxYBARwBSVM"))
                     .append(errorCode)
                     .toString();
                  task.getError();
               }

               private void notifyLoaded() {
                  listener.onLoaded();
               }

               @Override
               public final void onPreUpdate(PluginRequest request) {
                  // Requests are cast to PluginDownloadTask, so any other PluginRequest type would throw
                  // ClassCastException here and in the other update callbacks.
                  this.handlePreUpdate((PluginDownloadTask)request);
               }

               // A successful load ignores both arguments and only signals onLoaded.
               @Override
               public final void onPostLoad(PluginRequest request, Plugin loadedPlugin) {
                  this.notifyLoaded();
               }

               @Override
               public final void onFail(PluginRequest request, PluginError error) {
                  this.notifyFailed(error);
               }

               @Override
               public final void onPostUpdate(PluginRequest request) {
                  this.handlePostUpdate((PluginDownloadTask)request);
               }

               @Override
               public final void onCancel(PluginRequest request) {
                  this.handleCancel((PluginDownloadTask)request);
               }
            }
         );
      }
   }
}
