// Stand-in for the Kuaishou SDK's TKDownloadMsg: a plugin download report (state, retries, time, error) as JSON.
package com.kwad.components.offline.api.tk.model.report;

import org.json.JSONException;
import org.json.JSONObject;

public class TKDownloadMsg {
    private final JSONObject json = new JSONObject();

    private TKDownloadMsg put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    public TKDownloadMsg setRetryCount(int count) { return put("retryCount", count); }
    public TKDownloadMsg setDownloadTime(long time) { return put("downloadTime", time); }
    public TKDownloadMsg setDownloadState(int state) { return put("downloadState", state); }
    public TKDownloadMsg setErrorReason(String reason) { return put("errorReason", reason); }

    public JSONObject toJson() {
        return json;
    }
}
