// Stand-in for the AnyThink SDK's ShowRecordDao (generated from its callers): only the members the SDK files use.
package com.anythink.basead.storage;

public class ShowRecordDao {
    public void deleteByDate(java.lang.Object p0) { }
    public static com.anythink.basead.storage.ShowRecordDao getInstance(android.content.Context p0) { return null; }
    public com.anythink.basead.model.ShowRecord getRecord(java.lang.Object p0) { return null; }
    public java.util.List<com.anythink.basead.model.ShowRecord> getRecordsByDate(java.lang.String p0) { return null; }
    public void save(com.anythink.basead.model.ShowRecord p0) { }
}
