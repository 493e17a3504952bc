// Stand-in for the Kuaishou SDK's AdTemplate accessor: the matrix parts of a template's first AdInfo.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateAccessor {
    public static AdMatrixInfo getMatrixInfo(AdTemplate adTemplate) {
        AdMatrixInfo info = AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo;
        return info != null ? info : new AdMatrixInfo();
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        AdMatrixInfo.AdDataV2 data = getMatrixInfo(adTemplate).adDataV2;
        return data == null ? null : data.merchantLiveReservationInfo;
    }

    /** The SDK's rule for the Kwai style is not in the tree: no template is taken for that style. */
    public static boolean isKwaiStyle(AdTemplate adTemplate) {
        return false;
    }

    /** A template is supported when it carries an AdInfo. */
    public static boolean isTemplateSupported(AdTemplate adTemplate) {
        return adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty();
    }
}
