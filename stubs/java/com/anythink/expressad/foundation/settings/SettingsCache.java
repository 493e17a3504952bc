// Stand-in for the AnyThink SDK's SettingsCache (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.settings;

public class SettingsCache {
    public static com.anythink.expressad.foundation.settings.SettingsCache create(java.lang.Object p0) { return null; }
}
