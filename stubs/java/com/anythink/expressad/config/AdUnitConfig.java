// Stand-in for the AnyThink SDK's AdUnitConfig (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.config;

public class AdUnitConfig {
    public AdUnitConfig() {}
    public double ratio;
    public double getRatio() { return ratio; }
}
