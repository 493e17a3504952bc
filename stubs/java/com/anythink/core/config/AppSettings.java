// Stand-in for the AnyThink SDK's AppSettings (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AppSettings {
    public int getBatchSize() { return 0; }
    public int getUploadDelay() { return 0; }
}
