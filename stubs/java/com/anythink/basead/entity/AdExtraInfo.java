// Stand-in for the AnyThink SDK's AdExtraInfo (generated from its callers): only the members the SDK files use.
package com.anythink.basead.entity;

public class AdExtraInfo {
    public AdExtraInfo() {}
    public java.lang.String clickId;
}
