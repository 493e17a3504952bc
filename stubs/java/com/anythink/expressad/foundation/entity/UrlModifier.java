// Stand-in for the AnyThink SDK's UrlModifier (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.entity;

public class UrlModifier {
    public java.lang.String processUrl(java.lang.String p0) { return null; }
}
