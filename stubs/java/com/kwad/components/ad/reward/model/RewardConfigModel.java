// Stand-in for the Kuaishou SDK's RewardConfigModel model: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.model;

public class RewardConfigModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public int showDelay;
    public int closeDelay;
}
