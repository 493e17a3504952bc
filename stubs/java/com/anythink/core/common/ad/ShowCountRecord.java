// Stand-in for the AnyThink SDK's ShowCountRecord (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class ShowCountRecord {
    public ShowCountRecord() {}
    public long startTime;
    public int count;
    public void parse(java.lang.String p0) { }
}
