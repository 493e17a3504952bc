// Stand-in for the Kuaishou SDK's RewardAdInfo model: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.data.extra;

public class RewardAdInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String extraInfo;
}
