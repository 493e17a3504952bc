// Stand-in (generated): stand-in for the AnyThink SDK's CommonJSBridgeImpUtils, with only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.bridge;

public class CommonJSBridgeImpUtils {
    public static java.lang.String buildClickJsonObject(float p0, float p1) { return null; }
}
