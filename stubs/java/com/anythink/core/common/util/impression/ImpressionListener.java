// Stand-in for the AnyThink SDK's ImpressionListener (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util.impression;

public class ImpressionListener {
    public ImpressionListener() {}
    public void recordImpression(android.view.View p0) { }
}
