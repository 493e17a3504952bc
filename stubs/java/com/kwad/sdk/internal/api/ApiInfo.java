// Stand-in for the Kuaishou SDK's ApiInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.internal.api;

public class ApiInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int typeCode;
    public int statusCode;
    public String message;
    public String title;
    public String subtitle;
    public String description;
    public String tag;
    public long timestamp;
}
