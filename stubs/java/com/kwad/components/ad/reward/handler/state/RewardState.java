// Stand-in for the Kuaishou SDK's RewardState model: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.handler.state;

public class RewardState extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public boolean isRewarded;
}
