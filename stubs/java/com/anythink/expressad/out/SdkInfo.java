// Stand-in for the AnyThink SDK's SdkInfo (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class SdkInfo {
    public static java.lang.Object sdkVersion;
    public static java.lang.String SDK_VERSION_NAME;
    public static java.lang.String BASE_URL;
}
