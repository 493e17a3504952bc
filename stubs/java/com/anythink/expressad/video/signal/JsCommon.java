// Stand-in for the AnyThink SDK's JsCommon (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.signal;

public interface JsCommon {
    void destroy();
    void setPlayTime(int p0);
    void setSkipTime(int p0);
    void click(int p0, java.lang.String p1);
    void setDuration(int p0);
    void setLoadTime(int p0);
    void setVolume(int p0);
    boolean isReady();
    void setReady();
    void handlerH5Exception(int p0, java.lang.String p1);
    void setPlaybackMode(int p0);
    void close();
    void release();
    int getOrientation();
    int getPlaybackMode();
    java.lang.String getExtraData();
    void setDisplayMode(int p0);
    int getPlayTime();
    int getSkipTime();
    int getDuration();
    int getLoadTime();
    int getVolume();
    void setOrientation(int p0);
    java.lang.String getPayload(int p0);
    boolean isActive();
    java.lang.String prepareSignal();
    void setActive(boolean p0);
    void setUnitId(java.lang.String p0);
    void setExtraData(java.lang.String p0);
    void setListener(com.anythink.expressad.video.signal.bridge.Listener p0);
    void setActivity(android.app.Activity p0);
    void setContext(android.content.Context p0);
    void setCampaign(com.anythink.expressad.videocommon.setting.VideoConfig p0);
    void notifyEvent(int p0, java.lang.String p1);
}
