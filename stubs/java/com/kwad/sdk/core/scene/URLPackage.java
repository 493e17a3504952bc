// Stand-in for the Kuaishou SDK's URLPackage model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.scene;

public class URLPackage extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int page;
    public String identity;
}
