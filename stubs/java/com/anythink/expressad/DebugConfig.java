// Stand-in (generated): stand-in for the AnyThink SDK's DebugConfig, with only the members the SDK files use.
package com.anythink.expressad;

public class DebugConfig {
    public static boolean DEBUG;
}
