// Stand-in for the analytics SDK's AbsRecordLog: a stats record of one kind and name with its values.
package com.efs.sdk.base.protocol.record;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbsRecordLog {
    public final String kind;
    public final String name;
    public final Map<String, Object> values = new LinkedHashMap<>();

    protected AbsRecordLog(String kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
