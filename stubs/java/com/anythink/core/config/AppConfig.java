// Stand-in for the AnyThink SDK's AppConfig (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AppConfig {
    public java.lang.String getSocketHost() { return null; }
    public int getSocketPort() { return 0; }
}
