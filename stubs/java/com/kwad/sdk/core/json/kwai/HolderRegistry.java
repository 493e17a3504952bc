// Stand-in for the Kuaishou SDK's HolderRegistry: the JSON holder of each model class, filled by the methods whose @InvokeBy names it.
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonParser;

import java.util.HashMap;
import java.util.Map;

public final class HolderRegistry {
    private static final Map<Class<?>, JsonParser> HOLDERS = new HashMap<>();

    static {
        registerHolder();
    }

    public static Map<Class<?>, JsonParser> getHolders() {
        return HOLDERS;
    }

    /** Calls each method annotated @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder"). */
    public static void registerHolder() {
        ModelHolderRegistrar.registerHolders();
        AdBidHolderRegistrar.registerHolder();
        RangerHolderRegistrar.registerHolders();
        HolderRegistrar.registerHolders();
    }

    public static JsonParser holderOf(Object model) {
        JsonParser holder = HOLDERS.get(model.getClass());
        if (holder == null) {
            throw new IllegalStateException("no JSON holder for " + model.getClass().getName());
        }
        return holder;
    }
}
