// Stand-in for the Kuaishou SDK's RewardPage class: only the fields its JSON holders read and write.
package com.kwad.components.ad.reward;

public class RewardPage {
    public static class PageContent extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int style;
        public String title;
        public String subTitle;
        public String buttonText;
        public String iconUrl;
        public String landingUrl;
        public String os;
        public String videoUrl;
        public String imageUrl;
        public String tagText;
    }
}
