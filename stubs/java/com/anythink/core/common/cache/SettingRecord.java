// Stand-in for the AnyThink SDK's SettingRecord (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class SettingRecord {
    public SettingRecord() {}
    public void setKey(java.lang.String p0) { }
    public void setSign(java.lang.String p0) { }
    public void setType(int p0) { }
    public void setValue(java.lang.String p0) { }
}
