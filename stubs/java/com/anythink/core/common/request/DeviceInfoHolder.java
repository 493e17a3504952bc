// Stand-in for the AnyThink SDK's DeviceInfoHolder (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.request;

public class DeviceInfoHolder {
    public java.lang.String errorMessage;
    public java.lang.String getErrorMessage() { return errorMessage; }
    public java.lang.String placementId;
    public java.lang.String getPlacementId() { return placementId; }
}
