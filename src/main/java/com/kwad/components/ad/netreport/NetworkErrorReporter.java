/*
 * Turns network errors on ad requests into load-failure reports for the ad's position id. init
 * registers the shared instance with AdTracker. Each onError call then skips non-ad requests and
 * cancellations, maps the error code to a sub-code and sends it to AdLoadMonitor.
 */
package com.kwad.components.ad.netreport;

import com.kwad.components.core.monitor.AdLoadMonitor;
import com.kwad.components.core.request.kwai.AdRequest;
import com.kwad.sdk.core.network.AdTracker;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.StringProvider;
import com.kwad.sdk.internal.api.SceneImpl;

public class NetworkErrorReporter implements AdTracker.ErrorListener {
   public static volatile NetworkErrorReporter instance;

   /**
    * Uses double-checked locking, and the volatile field makes the published instance visible to
    * other threads.
    */
   public static NetworkErrorReporter getInstance() {
      if (instance == null) {
         synchronized(NetworkErrorReporter.class) {
            if (instance == null) {
               instance = new NetworkErrorReporter();
            }
         }
      }

      return instance;
   }

   @Override
   public final void onError(StringProvider request, int errorCode) {
      if (request instanceof AdRequest) {
         if (errorCode == NetworkError.CANCELED.errorCode) {
            return;
         }

         // Map the request error code to a load-failure report code
         int subErrorCode = 21004;
         SceneImpl scene = request.getScene();
         // Without a scene there is no position id, so no report is sent.
         if (scene != null) {
            long posId = scene.getPosId();
            if (errorCode == NetworkError.NETWORK_ERROR.errorCode) {
               subErrorCode = 21001;
            } else if (errorCode == NetworkError.PARSE_ERROR.errorCode) {
               subErrorCode = 21003;
            } else if (errorCode > 0 && errorCode < 1000) {
               subErrorCode = 21002;
            }

            AdLoadMonitor.getInstance().reportLoadError(posId, subErrorCode);
         }
      }
   }

   public final void init() {
      AdTracker.getInstance().registerListener(this);
   }
}
