// Stand-in for the Kuaishou SDK's click config helper: the SDK's rule for secondary clicks is not in the tree, so they stay off.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickConfigHelper {
    public static boolean isSecondaryClickEnabled(AdTemplate adTemplate) {
        return false;
    }
}
