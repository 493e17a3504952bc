// Stand-in (generated): stand-in for the AnyThink SDK's ClickInfo, with only the members the SDK files use.
package com.anythink.basead.model;

public class ClickInfo {
    public java.lang.String clickExtra;
}
