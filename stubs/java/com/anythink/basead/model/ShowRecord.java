// Stand-in for the AnyThink SDK's ShowRecord (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class ShowRecord {
    public ShowRecord() {}
    public String offerId;
    public long lastShowTime;
    public java.lang.String dateKey;
    public int dailyLimit;
    public int count;
    public long cooldown;
}
