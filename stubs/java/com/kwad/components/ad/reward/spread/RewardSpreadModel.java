// Stand-in for the Kuaishou SDK's RewardSpreadModel model: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.spread;

public class RewardSpreadModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public long spreadTime;
    public int isValidReturned;
}
