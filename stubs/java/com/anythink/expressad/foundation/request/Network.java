// Stand-in for the AnyThink SDK's Network (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public interface Network {
    com.anythink.expressad.foundation.net.retry.TransferListener execute(com.anythink.expressad.foundation.request.AdTracker<?> p0) throws com.anythink.expressad.foundation.network.http.error.NetworkError;
}
