// Stand-in for the Kuaishou SDK's CrashInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.crash;

public class CrashInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public java.util.List<String> primaryList;
    public java.util.List<String> secondaryList;
    public java.util.List<String> extraList;
    public double rate;
}
