// Stand-in for the Kuaishou SDK's IdcConfigManager: no data-centre host list is fetched here, so URLs keep their host.
package com.kwad.sdk.core.network.idc;

public final class IdcConfigManager {
    private static final IdcConfigManager INSTANCE = new IdcConfigManager();

    public static IdcConfigManager getInstance() {
        return INSTANCE;
    }

    public String resolveUrl(String url) {
        return url;
    }
}
