// Stand-in for the Kuaishou SDK's RewardCountModel model: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.count;

public class RewardCountModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long spreadTime;
    public int rewardCount;
}
