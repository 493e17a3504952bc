// Stand-in for the AnyThink SDK's AdMeta (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class AdMeta extends ak {
    public AdMeta() {}
    public java.lang.String sign;
    public java.lang.String getSign() { return sign; }
    public static com.anythink.core.common.ad.AdMeta parse(java.lang.String p0) { return null; }
    public void setConfigStrategy(com.anythink.core.common.ad.AdMeta.StrategyInfo p0) { }
    public void setSign(java.lang.String p0) { this.sign = p0; }
    public void setStatusStrategy(com.anythink.core.common.ad.AdMeta.StrategyInfo p0) { }
    public void setUpdateTime(long p0) { }
    public java.lang.String toJson() { return null; }
    public static class StrategyInfo {
        public StrategyInfo(com.anythink.core.common.ad.AdBid2 p0) {}
        public long toJson() { return 0; }
    }
}
