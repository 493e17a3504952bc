// Stand-in for the Kuaishou SDK's ImageLoaderInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.imageloader;

public class ImageLoaderInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int totalCount;
    public int failedCount;
    public int successCount;
    public double duration;
}
