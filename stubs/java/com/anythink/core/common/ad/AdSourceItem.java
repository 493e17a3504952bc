// Stand-in for the AnyThink SDK's AdSourceItem (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdSourceItem {
    public java.lang.String id;
    public java.lang.String getId() { return id; }
}
