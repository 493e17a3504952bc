// Stand-in for the AnyThink SDK's public ATAdInfo: what a callback tells about the ad it concerns.
package com.anythink.core.api;

public class ATAdInfo {
    public int networkFirmId;
    public String adsourceId;
    public String showId;
    public double ecpm;

    public int getNetworkFirmId() { return networkFirmId; }
    public String getAdsourceId() { return adsourceId; }
    public String getShowId() { return showId; }
    public double getEcpm() { return ecpm; }
}
