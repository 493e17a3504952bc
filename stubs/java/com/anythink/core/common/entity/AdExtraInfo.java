// Stand-in for the AnyThink SDK's AdExtraInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.entity;

public class AdExtraInfo {
    public com.anythink.core.common.ad.AbstractTrackingEntity adSource;
    public void showDialog(android.app.Activity p0) { }
}
