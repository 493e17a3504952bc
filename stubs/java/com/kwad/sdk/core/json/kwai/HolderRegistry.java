// Stand-in for the Kuaishou SDK's HolderRegistry: the JSON holder of each model class, filled by the methods whose @InvokeBy names it.
package com.kwad.sdk.core.json.kwai;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import org.json.JSONObject;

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

    /** A shrunk d holder seen as a JsonParser. */
    public static JsonParser of(final d_2 holder) {
        return new JsonParser() {
            @Override
            public void parseJson(JsonModel model, JSONObject json) {
                holder.a((b_2) model, json);
            }

            @Override
            public JSONObject toJson(JsonModel model, JSONObject json) {
                return holder.b((b_2) model, json);
            }
        };
    }

    /** The holder of the model's class, else of its nearest superclass that has one. */
    public static JsonParser holderOf(Object model) {
        JsonParser holder = null;
        for (Class<?> c = model.getClass(); holder == null && c != null; c = c.getSuperclass()) {
            holder = HOLDERS.get(c);
        }
        if (holder == null) {
            throw new IllegalStateException("no JSON holder for " + model.getClass().getName());
        }
        return holder;
    }
}
