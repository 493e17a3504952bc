// Stand-in for the analytics SDK's request config: host and path of the report endpoint, and its base URL.
package com.efs.sdk.base.core.request;

public class RequestConfig {
    public String host;
    public String path;
    public String baseUrl;
}
