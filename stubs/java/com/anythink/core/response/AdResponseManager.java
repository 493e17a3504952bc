// Stand-in for the AnyThink SDK's AdResponseManager: an in-memory store of placement responses by placement id.
package com.anythink.core.response;

public class AdResponseManager {
    private static final AdResponseManager INSTANCE = new AdResponseManager();
    public final java.util.Map<java.lang.String, com.anythink.core.config.AdResponse> responses = new java.util.concurrent.ConcurrentHashMap<>();
    public static com.anythink.core.response.AdResponseManager getInstance(android.content.Context p0) { return INSTANCE; }
    public com.anythink.core.config.AdResponse getResponse(java.lang.String p0) { return p0 == null ? null : responses.get(p0); }
}
