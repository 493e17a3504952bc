// Stand-in for the AnyThink SDK's ATChinaSDKHandler (generated from its callers): only the members the SDK files use.
package com.anythink.china.api;

public class ATChinaSDKHandler {
    public static void handleInitOaidSDK(android.content.Context p0, com.anythink.china.api.OaidSDKCallbackListener p1) { }
}
