// Stand-in for the AnyThink SDK's JSInterface (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.signal;

public interface JSInterface {
    java.lang.String getVersion();
    void logMessage(java.lang.String p0);
    void handlerPlayableException(java.lang.String p0);
    void install(com.anythink.expressad.foundation.entity.CampaignInfo p0);
    void notifyCloseBtn(int p0);
    void orientation(android.content.res.Configuration p0);
    void readyStatus(int p0);
    void toggleCloseBtn(int p0);
    void webviewshow();
    void logError(java.lang.String p0);
}
