// Stand-in for the Kuaishou SDK's web package info: the host it serves and where its files are.
package com.kwad.sdk.resources.kwai;

public class ApkAdInfo {
    public String cacheHost;
    public String resourcePath;
}
