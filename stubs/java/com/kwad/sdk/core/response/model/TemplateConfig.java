// Stand-in for the Kuaishou SDK's TemplateConfig model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class TemplateConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
