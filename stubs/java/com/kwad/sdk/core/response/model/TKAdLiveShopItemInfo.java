// Stand-in for the Kuaishou SDK's TKAdLiveShopItemInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String itemId;
    public String imageUrl;
    public String title;
    public String price;
}
