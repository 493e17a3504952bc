// Stand-in for the AnyThink SDK's ReportRecord (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class ReportRecord extends CampaignDataHolder {
    public ReportRecord() {}
    public java.lang.Object unitId;
    public int status;
    public java.lang.String requestId;
    public java.lang.Object data;
}
