// Stand-in for the Kuaishou SDK's ReportField model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.report;

public class ReportField extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String value;
}
