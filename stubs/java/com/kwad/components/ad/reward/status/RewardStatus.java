// Stand-in for the Kuaishou SDK's RewardStatus class: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.status;

public class RewardStatus {
    public static class RewardFlag extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public boolean isRewarded;
    }
}
