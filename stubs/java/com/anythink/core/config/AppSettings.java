// Stand-in for the AnyThink SDK's AppSettings (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AppSettings {
    public int batchSize;
    public int getBatchSize() { return batchSize; }
    public int uploadDelay;
    public int getUploadDelay() { return uploadDelay; }
}
