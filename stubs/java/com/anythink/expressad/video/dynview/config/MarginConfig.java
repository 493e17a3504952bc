// Stand-in (generated): stand-in for the AnyThink SDK's MarginConfig, with only the members the SDK files use.
package com.anythink.expressad.video.dynview.config;

public class MarginConfig {
    public static int top;
    public static int right;
    public static int left;
    public static int bottom;
}
