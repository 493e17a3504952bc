// Stand-in for the AnyThink SDK's ClickMode (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.click.mode;

public class ClickMode {
    public static int MODE_NONE;
    public static int MODE_FIRST;
}
