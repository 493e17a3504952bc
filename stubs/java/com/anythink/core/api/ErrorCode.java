// Stand-in for the AnyThink SDK's ErrorCode: builds an AdError from a code and the network's code and message.
package com.anythink.core.api;

public class ErrorCode {
    public static final String noADError = "4001";

    public static AdError getErrorCode(String code, String platformCode, String platformMSG) {
        return new AdError(code, "", platformCode, platformMSG);
    }
}
