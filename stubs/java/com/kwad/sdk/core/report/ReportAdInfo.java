// Stand-in for the Kuaishou SDK's ReportAdInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.report;

public class ReportAdInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long llsid;
    public long creativeId;
    public int score;
    public int position;
    public String source;
}
