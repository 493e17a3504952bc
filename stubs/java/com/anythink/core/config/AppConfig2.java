// Stand-in for the AnyThink SDK's AppConfig2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AppConfig2 extends com.anythink.core.config.AppConfig {
    public java.lang.String appName;
    public java.lang.String getAppName() { return appName; }
    public int clickEventSwitch;
    public int getClickEventSwitch() { return clickEventSwitch; }
    public java.lang.String crashKeywords;
    public java.lang.String getCrashKeywords() { return crashKeywords; }
    public int crashSwitch;
    public int getCrashSwitch() { return crashSwitch; }
    public java.util.Map<java.lang.String,java.lang.String> discardRules;
    public java.util.Map<java.lang.String,java.lang.String> getDiscardRules() { return discardRules; }
    public java.lang.String filterList;
    public java.lang.String getFilterList() { return filterList; }
    public java.lang.String iconUrl;
    public java.lang.String getIconUrl() { return iconUrl; }
    public int mobDnaSwitch;
    public int getMobDnaSwitch() { return mobDnaSwitch; }
    public int reportCountLimit;
    public int getReportCountLimit() { return reportCountLimit; }
    public int reportInterval;
    public int getReportInterval() { return reportInterval; }
    public int showEventSwitch;
    public int getShowEventSwitch() { return showEventSwitch; }
    public java.util.Map<java.lang.String,java.lang.String> storeRules;
    public java.util.Map<java.lang.String,java.lang.String> getStoreRules() { return storeRules; }
    public java.util.Map<java.lang.String,java.lang.String> getUploadRules(java.lang.Object p0) { return null; }
    public java.lang.String uploadTarget;
    public java.lang.String getUploadTarget() { return uploadTarget; }
    public int uploadType;
    public int getUploadType() { return uploadType; }
}
