// Stand-in for the AnyThink SDK's AdListeners (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class AdListeners {
    public static class ClickListener {
        public void onClickFailed(com.anythink.expressad.foundation.entity.CampaignInfo p0, java.lang.Object p1) { }
        public void onClickFinished(com.anythink.expressad.out.Campaign p0, java.lang.Object p1) { }
        public void onClickStart(com.anythink.expressad.out.Campaign p0) { }
    }
    public static class EventListener extends ClickListener {
        public EventListener() {}
        public void onAdClicked(com.anythink.expressad.out.AdEvent p0) { }
        public void onAdShown(com.anythink.expressad.out.AdEvent p0) { }
        public void onCampaignEvent(com.anythink.expressad.foundation.entity.CampaignInfo p0, java.lang.String p1) { }
        public void onAdError(com.anythink.expressad.out.AdEvent p0, java.lang.String p1) { }
        public void onAdLoaded(com.anythink.expressad.out.AdEvent p0) { }
        public void onAdClosed(com.anythink.expressad.out.AdEvent p0) { }
        public void onAdShowError(com.anythink.expressad.out.AdEvent p0, java.lang.String p1) { }
        public boolean onBackPressed() { return false; }
        public void onClosed() { }
        public void onStatusChanged(int p0) { }
    }
}
