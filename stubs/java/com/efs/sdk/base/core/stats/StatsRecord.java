// Stand-in for the analytics SDK's stats record: a record log that also carries the config version it was made under.
package com.efs.sdk.base.core.stats;

import com.efs.sdk.base.protocol.record.AbsRecordLog;

public class StatsRecord extends AbsRecordLog {
    public final String version;

    public StatsRecord(String kind, String name, String version) {
        super(kind, name);
        this.version = version;
    }
}
