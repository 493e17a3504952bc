// Stand-in for the AnyThink SDK's ClickRecord (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.entity;

public class ClickRecord {
    public ClickRecord() {}
    public void fillDefaults() { }
    public static java.lang.Object serialize(java.util.ArrayList p0) { return null; }
    public void setCampaignId(java.lang.Object p0) { }
    public void setDuration(java.lang.String p0) { }
    public void setError(java.lang.Object p0) { }
    public void setLinkType(java.lang.Object p0) { }
    public void setMessage(java.lang.Object p0) { }
    public void setOpenMode(java.lang.Object p0) { }
    public void setRequestId(java.lang.Object p0) { }
    public void setResponse(java.lang.Object p0) { }
    public void setTimestamp(java.lang.String p0) { }
    public void setUnitId(java.lang.String p0) { }
    public void setUrl(java.lang.Object p0) { }
}
