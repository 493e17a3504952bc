// Stand-in for the AnyThink SDK's ResourceRequest (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.res;

public class ResourceRequest {
    public ResourceRequest(int p0, java.lang.String p1) {}
}
