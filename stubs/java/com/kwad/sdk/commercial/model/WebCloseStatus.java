// Stand-in for the Kuaishou SDK's WebCloseStatus model: only the fields its JSON holders read and write.
package com.kwad.sdk.commercial.model;

public class WebCloseStatus extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean interactSuccess;
    public int closeType;
}
