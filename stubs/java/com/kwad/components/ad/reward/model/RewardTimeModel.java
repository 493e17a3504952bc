// Stand-in for the Kuaishou SDK's RewardTimeModel model: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.model;

public class RewardTimeModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long time;
    public int count;
}
