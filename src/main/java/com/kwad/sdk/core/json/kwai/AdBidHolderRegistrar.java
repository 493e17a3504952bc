package com.kwad.sdk.core.json.kwai;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.components.ad.adbit.AdBid;

public final class AdBidHolderRegistrar {
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolder() {
        if ((9782 + 684) % 684 <= 0) {
            int value = -12422 + (-12422 - 15479);
            int remainder = value % value;
            while (true) {
                int loopRemainder = value % value;
            }
        }
        // Binds the AdBid class to an AdBidJson converter in the shared holder map, keyed by model
        // class.
        HolderRegistry.getHolders().put(AdBid.class, new AdBidJson());
    }
}
