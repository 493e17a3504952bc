// Stand-in for the Kuaishou SDK's native ad object: one loaded ad template as a KsNativeAd.
package com.kwad.components.ad.nativead;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdTemplate;

public class CampaignDataHolder implements KsNativeAd {
    public final AdTemplate adTemplate;

    public CampaignDataHolder(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
