// Stand-in for the Kuaishou SDK's presenter CallerContext: the ad template a presenter tree is bound to.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class CallerContext {
    public AdTemplate mAdTemplate;
}
