// Stand-in for the AnyThink SDK's CommonJSBridgeImpUtils (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.bridge;

public class CommonJSBridgeImpUtils {
    public static java.lang.String buildClickJsonObject(float p0, float p1) { return null; }
}
