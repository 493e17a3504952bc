// Stand-in for the Kuaishou SDK's PhotoInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class PhotoInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String mOriginJString;
    public com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo baseInfo;
    public com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo videoInfo;
    public static class BaseInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public long photoId;
        public String sdkExtraData;
        public String title;
        public String shareUrl;
        public int waterMarkPosition;
        public String recoExt;
        public long likeCount;
        public long commentCount;
        public long viewCount;
        public long createTime;
        public String videoDesc;
        public long playTimes;
        public long videoUrlCacheTime;
        public int contentSourceType;
    }
    public static class VideoInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String videoUrl;
        public String manifest;
        public String firstFrame;
        public long duration;
        public int size;
        public int width;
        public int height;
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
    }
}
