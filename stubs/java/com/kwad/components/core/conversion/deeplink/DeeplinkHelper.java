// Stand-in for the Kuaishou SDK's DeeplinkHelper: the ad's deeplink resolved through UrlUtils, as AdInfoHelper resolves it.
package com.kwad.components.core.conversion.deeplink;

import android.content.Context;

import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.UrlUtils;

public final class DeeplinkHelper {
    public static String getDeeplinkUrl(Context context, AdInfo adInfo, SceneImpl scene) {
        return UrlUtils.resolveUrl(context, adInfo.adConversionInfo.deeplinkUrl, AdInfoHelper.isClientProofreadTimeEnabled(adInfo));
    }
}
