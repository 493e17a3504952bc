// Stand-in for the AnyThink SDK's ClickConstants (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.click.config;

public class ClickConstants {
    public static int DEFAULT_LOAD_MODE;
}
