// Stand-in for the Kuaishou SDK's DisableControl model: only the fields its JSON holders read and write.
package com.kwad.sdk.internal.api;

public class DisableControl extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
