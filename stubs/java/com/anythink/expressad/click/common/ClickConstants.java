// Stand-in for the AnyThink SDK's ClickConstants (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.click.common;

public class ClickConstants {
    public static int MODE_SECOND;
    public static int FORMAT_8;
}
