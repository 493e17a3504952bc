/*
 * Registers an AdBidJson instance in HolderRegistry's holders as the converter for AdBid, keyed by
 * the AdBid class.
 */
package com.kwad.sdk.core.json.kwai;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.components.ad.adbit.AdBid;

public final class AdBidHolderRegistrar {
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolder() {
        HolderRegistry.getHolders().put(AdBid.class, new AdBidJson());
    }
}
