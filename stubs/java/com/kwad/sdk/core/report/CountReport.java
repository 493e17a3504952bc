// Stand-in for the Kuaishou SDK's CountReport class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.report;

public class CountReport {
    public static class ReportCount extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int clickCount;
        public int showCount;
    }
}
