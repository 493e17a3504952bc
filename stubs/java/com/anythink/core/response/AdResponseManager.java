// Stand-in for the AnyThink SDK's AdResponseManager (generated from its callers): only the members the SDK files use.
package com.anythink.core.response;

public class AdResponseManager {
    public static com.anythink.core.response.AdResponseManager getInstance(android.content.Context p0) { return null; }
    public com.anythink.core.config.AdResponse getResponse(java.lang.String p0) { return null; }
}
