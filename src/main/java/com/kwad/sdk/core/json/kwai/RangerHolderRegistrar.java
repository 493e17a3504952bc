/*
 * Adds parsers for four ranger model classes to the holder collection from
 * HolderRegistry.getHolders, keyed by class. Like ModelHolderRegistrar, it is marked with
 * InvokeBy, which names HolderRegistry's registerHolder method id as its caller.
 */
package com.kwad.sdk.core.json.kwai;

import com.calralin.annotation.invoker.InvokeBy;

public final class RangerHolderRegistrar {
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolders().put(com.kwad.sdk.ranger.RangerConfig.RangerConfigItem.class, new RangerConfigJsonParser());
        HolderRegistry.getHolders().put(com.kwad.sdk.ranger.RangerConfig.class, new RangerConfigParser());
        HolderRegistry.getHolders().put(com.kwad.sdk.ranger.kwai.kwai.RangerKeyValue.class, new RangerKeyValueConverter());
        HolderRegistry.getHolders().put(com.kwad.sdk.ranger.kwai.kwai.RangerList.class, new RangerListParser());
    }
}
