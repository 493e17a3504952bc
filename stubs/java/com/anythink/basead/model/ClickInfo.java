// Stand-in for the AnyThink SDK's ClickInfo (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class ClickInfo {
    public java.lang.String clickExtra;
}
