// Stand-in (generated): stand-in for the AnyThink SDK's ShowCountRecord, with only the members the SDK files use.
package com.anythink.core.common.ad;

public class ShowCountRecord {
    public ShowCountRecord() {}
    public long startTime;
    public int count;
    public void parse(java.lang.String p0) { }
}
