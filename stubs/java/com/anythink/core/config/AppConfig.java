// Stand-in for the AnyThink SDK's AppConfig (generated from its callers): only the members the SDK files use.
package com.anythink.core.config;

public class AppConfig {
    public java.lang.String socketHost;
    public java.lang.String getSocketHost() { return socketHost; }
    public int socketPort;
    public int getSocketPort() { return socketPort; }
}
