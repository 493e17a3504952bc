// Stand-in for the AnyThink SDK's ShowRecord (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class ShowRecord {
    public ShowRecord() {}
    public long offerId;
    public int lastShowTime;
    public java.lang.String dateKey;
    public java.lang.Object dailyLimit;
    public int count;
    public long cooldown;
}
