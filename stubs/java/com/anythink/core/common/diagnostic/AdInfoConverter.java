// Stand-in for the AnyThink SDK's AdInfoConverter (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.diagnostic;

public class AdInfoConverter extends com.anythink.core.api.ATAdInfo {
    public static com.anythink.core.api.ATAdInfo convert(com.anythink.core.common.ad.AdOfferInfo p0, com.anythink.core.api.ATBaseAdAdapter p1) { return null; }
    public static com.anythink.core.common.diagnostic.AdInfoConverter fromAdapter(com.anythink.core.api.ATBaseAdAdapter p0) { return null; }
    public static com.anythink.core.common.diagnostic.AdInfoConverter fromBaseAd(com.anythink.core.api.BaseAd p0) { return null; }
}
