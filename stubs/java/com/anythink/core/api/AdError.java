// Stand-in for the AnyThink SDK's public AdError: an error code with its description and the network's own code and message.
package com.anythink.core.api;

public class AdError {
    protected String code;
    protected String desc;
    protected String platformCode;
    protected String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }
    public String getPlatformCode() { return platformCode; }
    public String getPlatformMSG() { return platformMSG; }

    public void putNetworkErrorMsg(String platformCode, String platformMSG) {
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public void putNetworkErrorMsg(String unitId, int networkFirmId, String networkName, AdError error) {
        putNetworkErrorMsg(error.getPlatformCode(), error.getPlatformMSG());
    }

    public String getFullErrorInfo() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]platformCode:[ " + platformCode + " ]platformMSG:[ " + platformMSG + " ]";
    }

    public String printStackTrace() { return getFullErrorInfo(); }

    @Override
    public String toString() { return getFullErrorInfo(); }
}
