// Stand-in for the AnyThink SDK's SettingRecord: a setting row (key, value, type, sign) as it is set.
package com.anythink.core.common.cache;

public class SettingRecord {
    public SettingRecord() {}
    public java.lang.String key, value, sign;
    public int type;
    public void setKey(java.lang.String p0) { key = p0; }
    public void setSign(java.lang.String p0) { sign = p0; }
    public void setType(int p0) { type = p0; }
    public void setValue(java.lang.String p0) { value = p0; }
}
