// Stand-in for the AnyThink SDK's DeviceInfoHolder (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.request;

public class DeviceInfoHolder {
    public java.lang.String getErrorMessage() { return null; }
    public java.lang.String getPlacementId() { return null; }
}
