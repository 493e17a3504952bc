// Stand-in for the Kuaishou SDK's HttpDnsInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class HttpDnsInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> recommendList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> backUpList;
    public java.util.List<com.kwad.sdk.core.response.model.HttpDnsInfo.IpInfo> otherList;
    public static class IpInfo extends com.kwad.sdk.core.response.kwai.JsonParseable implements com.kwad.sdk.core.b_2 {
        public String ip;
        public int weight;
    }
}
