// Stand-in for the AnyThink SDK's ShowRecordDao: keeps show records in memory by offer id; deleteByDate drops the records of other days.
package com.anythink.basead.storage;

public class ShowRecordDao {
    private final java.util.Map<String, com.anythink.basead.model.ShowRecord> records = new java.util.concurrent.ConcurrentHashMap<>();
    public void deleteByDate(java.lang.Object p0) { records.values().removeIf(r -> !java.util.Objects.equals(r.dateKey, p0)); }
    private static ShowRecordDao sInstance;
    public static synchronized com.anythink.basead.storage.ShowRecordDao getInstance(android.content.Context p0) { if (sInstance == null) sInstance = new ShowRecordDao(); return sInstance; }
    public com.anythink.basead.model.ShowRecord getRecord(java.lang.Object p0) { return p0 == null ? null : records.get(String.valueOf(p0)); }
    public java.util.List<com.anythink.basead.model.ShowRecord> getRecordsByDate(java.lang.String p0) { java.util.List<com.anythink.basead.model.ShowRecord> l = new java.util.ArrayList<>(); for (com.anythink.basead.model.ShowRecord r : records.values()) if (java.util.Objects.equals(r.dateKey, p0)) l.add(r); return l; }
    public void save(com.anythink.basead.model.ShowRecord p0) { if (p0 != null && p0.offerId != null) records.put(p0.offerId, p0); }
}
