// Stand-in for the Kuaishou SDK's RewardNameHandler class: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward.handler;

public class RewardNameHandler {
    public static class RewardNameInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String name;
    }
}
