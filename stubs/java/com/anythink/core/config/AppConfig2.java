// Stand-in for the AnyThink SDK's AppConfig2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AppConfig2 extends com.anythink.core.config.AppConfig {
    public java.lang.String getAppName() { return null; }
    public int getClickEventSwitch() { return 0; }
    public java.lang.String getCrashKeywords() { return null; }
    public int getCrashSwitch() { return 0; }
    public java.util.Map<java.lang.String,java.lang.String> getDiscardRules() { return null; }
    public java.lang.String getFilterList() { return null; }
    public java.lang.String getIconUrl() { return null; }
    public int getMobDnaSwitch() { return 0; }
    public int getReportCountLimit() { return 0; }
    public int getReportInterval() { return 0; }
    public int getShowEventSwitch() { return 0; }
    public java.util.Map<java.lang.String,java.lang.String> getStoreRules() { return null; }
    public java.util.Map<java.lang.String,java.lang.String> getUploadRules(java.lang.Object p0) { return null; }
    public java.lang.Object getUploadTarget() { return null; }
    public int getUploadType() { return 0; }
}
