// Stand-in for the AnyThink SDK's ShowCountRecord: a show counter and its window start, kept as JSON text.
package com.anythink.core.common.ad;

import org.json.JSONObject;

public class ShowCountRecord {
    public long startTime;
    public int count;

    public void parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            startTime = o.optLong("startTime");
            count = o.optInt("count");
        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("startTime", startTime).put("count", count).toString();
        } catch (Exception e) {
            return "{}";
        }
    }
}
