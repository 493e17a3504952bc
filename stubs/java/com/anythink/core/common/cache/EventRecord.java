// Stand-in for the AnyThink SDK's EventRecord (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class EventRecord extends CampaignDataHolder {
    public EventRecord() {}
    public java.lang.Object unitId;
    public java.lang.String requestId;
    public java.lang.Object data;
}
