// Stand-in for the AnyThink SDK's MarginConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.config;

public class MarginConfig {
    public static int top;
    public static int right;
    public static int left;
    public static int bottom;
}
