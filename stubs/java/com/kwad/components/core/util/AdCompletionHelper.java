// Stand-in for the Kuaishou SDK's play-completion helper: when an ad carries a deeplink, opening it once play completes.
package com.kwad.components.core.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdCompletionHelper {
    public static boolean shouldRunCompletionAction(AdTemplate adTemplate, AdInfo adInfo) {
        return adTemplate != null && adInfo != null && adInfo.adConversionInfo != null
                && !TextUtils.isEmpty(adInfo.adConversionInfo.deeplinkUrl);
    }

    public static void runCompletionAction(Context context, AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (context == null || !shouldRunCompletionAction(adTemplate, adInfo)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.adConversionInfo.deeplinkUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no app takes the deeplink
        }
    }
}
