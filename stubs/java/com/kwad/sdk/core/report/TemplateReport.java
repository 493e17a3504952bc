// Stand-in for the Kuaishou SDK's TemplateReport class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.report;

public class TemplateReport {
    public static class AdReportExtra extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String templateId;
        public String templateName;
        public int templateVersion;
        public int templateLevel;
        public int templateStyle;
    }
}
