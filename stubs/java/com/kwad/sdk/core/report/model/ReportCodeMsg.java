// Stand-in for the Kuaishou SDK's ReportCodeMsg model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.report.model;

public class ReportCodeMsg extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int code;
    public String msg;
}
