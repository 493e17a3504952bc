// Stand-in (generated): stand-in for the AnyThink SDK's AdExtraInfo, with only the members the SDK files use.
package com.anythink.core.common.entity;

public class AdExtraInfo {
    public com.anythink.core.common.ad.AbstractTrackingEntity adSource;
    public void showDialog(android.app.Activity p0) { }
}
