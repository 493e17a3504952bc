// Stand-in for the Kuaishou SDK's PageInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class PageInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int pageType;
}
