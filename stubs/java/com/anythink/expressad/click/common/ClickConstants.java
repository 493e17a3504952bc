// Stand-in (generated): stand-in for the AnyThink SDK's ClickConstants, with only the members the SDK files use.
package com.anythink.expressad.click.common;

public class ClickConstants {
    public static int MODE_SECOND;
    public static int FORMAT_8;
}
