// Stand-in for the Kuaishou SDK's ActivityInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.contentalliance.coupon.model;

public class ActivityInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int actTypeId;
    public int sceneTypeId;
}
