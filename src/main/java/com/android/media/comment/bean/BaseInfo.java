package com.android.media.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kwad.sdk.api.KsFeedAd;

/**
 * A list row: its item type (0 content, 1 Kuaishou feed ad, 2 express ad) and, for a feed ad row,
 * the ad.
 */
public class BaseInfo implements MultiItemEntity {
    public int itemType;
    public KsFeedAd ksFeedAd;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    public void setKsFeedAd(KsFeedAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }
}
